// Compile-only stand-in for an R8-renamed library internal (media3 ListenerSet.ListenerHolder); nothing the app runs reaches it.
package unnamed;

public final class ListenerEntry {
    public Object listener;
    public boolean released;
    public boolean pendingUpdate;
    public Flags flags;

    /** media3 FlagSet.Builder. */
    public static final class Flags {
        public void add(int flag) { throw new UnsupportedOperationException(); }
    }
}
