/*
 * Callbacks for a playback screen: closing, and an event carrying a playback state and a selected
 * item.
 */
package unnamed;

public interface PlaybackCallbacks {
  void onClose();

  void onEvent(int playbackState, Object selectedCanvasItem);

}
