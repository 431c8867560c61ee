// Compile-only stand-in for an R8-renamed library internal (the Compose runtime's node Updater: set, the key-hash
// setter and reconcile); nothing the app runs reaches it (PositionedContent.java).
package unnamed;

public final class NodeUpdater {
    public static void update(ComposeHost composer, Object setter, Object value) { throw new UnsupportedOperationException(); }

    public static void updateKeyHash(ComposeHost composer, int keyHash, Object setter) { throw new UnsupportedOperationException(); }

    public static void run(ComposeHost composer, Object setter) { throw new UnsupportedOperationException(); }
}
