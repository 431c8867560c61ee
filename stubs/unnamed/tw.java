// Compile-only stand-in for an R8-renamed library internal (Compose ColorStyle, the TextForegroundStyle of a colour); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class tw implements yb3 {
    public tw(long color) { throw new UnsupportedOperationException(); }

    public float a() { throw new UnsupportedOperationException(); }

    public long b() { throw new UnsupportedOperationException(); }

    public wo c() { throw new UnsupportedOperationException(); }
}
