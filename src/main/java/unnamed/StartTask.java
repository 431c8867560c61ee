package unnamed;

/**
 * Worker: drains the request stored by play() if no newer one has replaced it.
 */
public final class StartTask implements Runnable {
    public final VlcVideoPlayer player;
    public final boolean sameSource;
    public final long generation;

    public StartTask(VlcVideoPlayer player, boolean sameSource, long generation) {
        this.player = player;
        this.sameSource = sameSource;
        this.generation = generation;
    }

    @Override
    public void run() {
        if (generation == player.requestGeneration) player.drainPendingRequest();
    }
}
