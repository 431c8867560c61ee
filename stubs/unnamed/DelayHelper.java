// Compile-only stand-in for an R8-renamed library internal (Compose foundation Canvas); nothing the app runs reaches it.
package unnamed;

public final class DelayHelper {
    public static void Box(ModifierChain modifier, Function1 onDraw, ComposeHost composer, int changed) { throw new UnsupportedOperationException(); }
    public static void provide(Object value, Object content, ComposeHost composer, int changed) { throw new UnsupportedOperationException(); }
}
