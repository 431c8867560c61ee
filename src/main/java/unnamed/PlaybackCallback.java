package unnamed;

/**
 * Second listener slot of a VlcVideoPlayer, told of the same state changes as its MediaSource.
 */
public interface PlaybackCallback extends MediaSource {
}
