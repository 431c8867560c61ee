package unnamed;

/**
 * The track list the phone overlay's picker shows: the audio tracks or the subtitle tracks.
 */
public enum SubtitleTrackType {
    Audio,
    Subtitle
}
