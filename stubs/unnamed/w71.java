// Compile-only stand-in for an R8-renamed library internal (an R8-merged Compose static holder); nothing the app runs reaches it.
package unnamed;

public final class w71 {
    public static void L(Object node, Object block) { throw new UnsupportedOperationException(); }
}
