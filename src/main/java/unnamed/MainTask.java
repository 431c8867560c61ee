package unnamed;

/**
 * Main-thread steps of the VLC player: 10 a play request (mask up, Opening), 13 a stop (mask up,
 * default layout), 8 stopped reported, 12 after release (surface detached).
 */
public final class MainTask implements uu0 {
    public final int kind;
    public final VlcVideoPlayer player;

    public MainTask(int kind, VlcVideoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 10:
                player.setSurfaceMaskVisible(true);
                PlayerTask.report(player, PlaybackPhase.Opening, null);
                break;
            case 13:
                player.setSurfaceMaskVisible(true);
                player.updateSurfaceSize(false);
                break;
            case 8:
                PlayerTask.report(player, PlaybackPhase.Stopped, null);
                break;
            default:
                player.detachSurface();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
