// Compile-only stand-in for an R8-renamed library internal (Compose LookaheadCapablePlaceable); nothing the app runs reaches it.
package unnamed;

public abstract class mp1 {
    public boolean u;
    public c4 w;

    public abstract void p0(Object coordinates, g11 alignmentLine);

    public abstract Object A0();

    public abstract td1 v0();

    public abstract mp1 C0();

    public abstract float b();

    public abstract ud1 getLayoutDirection();

    public abstract int i0();

    public abstract float k();
}
