package unnamed;

import java.util.ArrayList;

/**
 * Collects {@link Event}s built from an {@link EventSource}.
 */
public final class EventBuffer {

  public final EventSource source;
  public final int index;
  public final ArrayList<Event> events;

  /**
   * Creates an event buffer.
   *
   * @param source The event source to use for building events.
   * @param index The index of this buffer.
   */
  public EventBuffer(EventSource source, int index) {
    this.source = source;
    this.index = index;
    events = new ArrayList<>();
  }

  /**
   * Adds an event for the given value, unless the source has no sink.
   *
   * @param event The event value.
   */
  public final void enqueue(int event) {
    // Without a sink, the event is dropped. The sink and clock are read per call, so a later
    // change on the source only affects later events.
    if (source.sink == null) {
      return;
    }
    events.add(
        new Event(
            source.sink,
            event,
            source.clock,
            null));
  }

}
