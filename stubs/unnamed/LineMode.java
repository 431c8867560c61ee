// Compile-only stand-in for an R8-renamed library internal (Compose LineHeightStyle.Mode); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LineMode {
    public int value;
}
