// Compile-only stand-in for an R8-renamed library internal (Compose LineHeightStyle.Alignment); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LineAlignment {
    public static float defaultRatio;
    public float ratio;

    public LineAlignment(float ratio) { throw new UnsupportedOperationException(); }

    public static void validate(float ratio) { throw new UnsupportedOperationException(); }
}
