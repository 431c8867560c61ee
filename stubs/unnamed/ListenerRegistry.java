// Compile-only stand-in for an R8-renamed library internal (a Compose listener registry); nothing the app runs reaches it.
package unnamed;

public final class ListenerRegistry {
    public static final java.util.List<Object> listeners = null;
}
