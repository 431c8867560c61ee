// Stand-in for an R8-renamed library internal (an unidentified event); it only keeps what it is given.
package unnamed;

public class Event {
    public final Object sink, clock, extra;
    public final int type;

    public Event(Object sink, int type, Object clock, Object extra) { this.sink = sink; this.type = type; this.clock = clock; this.extra = extra; }
}
