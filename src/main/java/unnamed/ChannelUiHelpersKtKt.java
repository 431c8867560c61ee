package unnamed;

/**
 * The top-level `volatileStamp` of ChannelUiHelpersKt.kt (its file facade), which MainActivity writes on
 * each key; it stands here until that file is in the build, and goes when it is.
 */
public final class ChannelUiHelpersKtKt {
    private static volatile long volatileStamp;

    private ChannelUiHelpersKtKt() {}

    public static long getVolatileStamp() { return volatileStamp; }

    public static void setVolatileStamp(long value) { volatileStamp = value; }
}
