/*
 * Clears the player's startPending flag, then drains the pending request only if this task's
 * generation still equals player.requestGeneration, so a request that has since been replaced does
 * nothing.
 */
package unnamed;

/**
 * Worker: starts the pending request if its generation is still current.
 */
public final class PlayTask implements Runnable {
    public final VlcVideoPlayer player;
    public final long generation;
    public final int mode;
    public final String url;

    public PlayTask(VlcVideoPlayer player, long generation, int mode, String url) {
        this.player = player;
        this.generation = generation;
        this.mode = mode;
        this.url = url;
    }

    @Override
    public void run() {
        player.startPending = false;
        if (generation == player.requestGeneration) player.drainPendingRequest();
    }
}
