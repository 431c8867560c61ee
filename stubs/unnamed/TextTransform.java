// Compile-only stand-in for an R8-renamed library internal (Compose TextGeometricTransform); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class TextTransform {
    public TextTransform(float scaleX, float skewX) { throw new UnsupportedOperationException(); }
}
