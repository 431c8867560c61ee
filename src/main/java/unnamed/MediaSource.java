package unnamed;

/**
 * Listener of a VlcVideoPlayer: told of every state change, with an error text for Error.
 */
public interface MediaSource {
    void onStateChanged(PlaybackPhase phase, String error);
}
