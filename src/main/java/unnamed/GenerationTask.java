package unnamed;

/**
 * Main: the request of generation gen is playing; the mask goes down and Playing is reported.
 */
public final class GenerationTask implements Runnable {
    public final VlcVideoPlayer player;
    public final long generation;
    public final int kind;

    public GenerationTask(VlcVideoPlayer player, long generation, int kind) {
        this.player = player;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (generation != player.requestGeneration) return;
        player.setSurfaceMaskVisible(false);
        PlayerTask.report(player, PlaybackPhase.Playing, null);
    }
}
