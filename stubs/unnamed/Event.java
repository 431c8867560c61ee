// Compile-only stand-in for an R8-renamed library internal (an unidentified event); nothing the app runs reaches it.
package unnamed;

public class Event {
    public Event(Object sink, int type, Object clock, Object extra) { throw new UnsupportedOperationException(); }
}
