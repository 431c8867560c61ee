// Compile-only stand-in for an R8-renamed library internal (Compose BrushStyle, the TextForegroundStyle of a ShaderBrush); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class yo implements yb3 {
    public iy2 a;
    public float b;

    public yo(iy2 brush, float alpha) { throw new UnsupportedOperationException(); }

    public float a() { throw new UnsupportedOperationException(); }

    public long b() { throw new UnsupportedOperationException(); }

    public wo c() { throw new UnsupportedOperationException(); }
}
