// Compile-only stand-in for an R8-renamed library internal (Compose placement scope base); nothing the app runs reaches it.
package unnamed;

public abstract class eb2 {
    public float a(g11 alignmentLine) { throw new UnsupportedOperationException(); }

    public abstract float b();

    public abstract ud1 d();

    public abstract int e();

    public abstract float k();
}
