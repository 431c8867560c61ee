// Compile-only stand-in for an R8-renamed library internal (a Compose listener-removing lambda); nothing the app runs reaches it.
package unnamed;

public final class ListenerAction {
    public ListenerAction(StateUpdater updater, int mode) { throw new UnsupportedOperationException(); }
}
