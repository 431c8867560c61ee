package unnamed;

/**
 * Receives {@link Event}s.
 */
public interface EventListener {
  /**
   * Single callback for every Event handed to this listener.
   */
  void onEvent(Event event);
}
