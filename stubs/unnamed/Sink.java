// Compile-only stand-in for an R8-renamed library internal (a merged class's interface); nothing the app runs reaches it.
package unnamed;

public interface Sink {
    void consume(Object event, Callback callback);
}
