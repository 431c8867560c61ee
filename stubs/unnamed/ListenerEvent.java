// Compile-only stand-in for an R8-renamed library internal (media3 ListenerSet.Event); nothing the app runs reaches it.
package unnamed;

public interface ListenerEvent {
    void invoke(Object listener);
}
