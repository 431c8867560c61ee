package unnamed;

/**
 * An audio or subtitle track: the LibVLC track id and its label.
 */
public final class TrackOption {
    public final int index;
    public final String label;

    public TrackOption(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
