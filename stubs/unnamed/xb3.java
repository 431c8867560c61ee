// Compile-only stand-in for an R8-renamed library internal (Compose TextForegroundStyle.Unspecified); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class xb3 implements yb3 {
    public static xb3 a;

    public float a() { throw new UnsupportedOperationException(); }

    public long b() { throw new UnsupportedOperationException(); }

    public wo c() { throw new UnsupportedOperationException(); }
}
