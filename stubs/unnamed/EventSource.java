// Compile-only stand-in for an R8-renamed library internal (an unidentified event source); nothing the app runs reaches it.
package unnamed;

public class EventSource {
    public Object sink, clock;
}
