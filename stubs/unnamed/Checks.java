// Stand-in for R8-renamed library helpers (media3 Assertions, the argument checks of Compose's StaticLayoutFactory); they check as the originals do.
package unnamed;

public final class Checks {
    public static void checkState(boolean expression) { if (!expression) throw new IllegalStateException(); }

    /** Throws IllegalArgumentException with the message. */
    public static void fail(String message) { throw new IllegalArgumentException(message); }

    public static void requireSuccess(boolean expression) { if (!expression) throw new IllegalStateException(); }
}
