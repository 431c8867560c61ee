package unnamed;

/**
 * Main-thread task (kind 6): sizes the video output delayMs after the player host is shown.
 */
public final class TimedRunnable implements uu0 {
    public final VlcVideoPlayer player;
    public final long delayMs;
    public final int kind;

    public TimedRunnable(VlcVideoPlayer player, long delayMs, int kind) {
        this.player = player;
        this.delayMs = delayMs;
        this.kind = kind;
    }

    @Override
    public Object a() {
        player.mainHandler.postDelayed(() -> player.updateSurfaceSize(false), delayMs);
        return kotlin.Unit.INSTANCE;
    }
}
