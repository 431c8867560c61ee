package unnamed;

/**
 * Player state as the VLC player reports it to its listeners.
 */
public enum PlaybackPhase {
    Idle, Opening, Buffering, Playing, Paused, Stopped, Ended, Error
}
