// Compile-only stand-in for an R8-renamed library internal (Compose runtime Operation); nothing the app runs reaches it.
package unnamed;

public abstract class r52 {
    public r52(int ints, int objects, int kind) { throw new UnsupportedOperationException(); }

    public abstract void a(vu arguments, af applier, b13 writer, fn2 observers, s52 context);
}
