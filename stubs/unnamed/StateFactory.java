// Compile-only stand-in for an R8-renamed library internal (Compose runtime mutableStateOf); nothing the app runs reaches it.
package unnamed;

public final class StateFactory {
    public static MutableValueState mutableState(Object value) { throw new UnsupportedOperationException(); }
    public static SnapshotValue newState(Object value) { throw new UnsupportedOperationException(); }
}
