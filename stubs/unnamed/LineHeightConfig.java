// Compile-only stand-in for an R8-renamed library internal (Compose LineHeightStyle); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LineHeightConfig {
    public static Object defaultConfig;

    public LineHeightConfig(float alignment, int trim, int mode) { throw new UnsupportedOperationException(); }
}
