// Compile-only stand-in for an R8-renamed library internal (Compose Shadow); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class ShadowSpec {
    public static Object defaultShadow;

    public ShadowSpec(float blurRadius, long color, long offset) { throw new UnsupportedOperationException(); }
}
