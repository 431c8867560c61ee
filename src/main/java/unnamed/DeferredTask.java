package unnamed;

/**
 * Main: a start that failed is reported as an error.
 */
public final class DeferredTask implements uu0 {
    public final int kind;
    public final VlcVideoPlayer player;

    public DeferredTask(int kind, VlcVideoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public Object a() {
        PlayerTask.report(player, PlaybackPhase.Error, "start");
        return kotlin.Unit.INSTANCE;
    }
}
