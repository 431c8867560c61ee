package unnamed;

/**
 * Re-applies the scaled layout if no newer attempt has started since attempt count.
 */
public final class RetryTask implements Runnable {
    public final VlcVideoPlayer player;
    public final int count;
    public final int kind;

    public RetryTask(VlcVideoPlayer player, int count, int kind) {
        this.player = player;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (player.retryCount.get() == count) player.updateSurfaceSize(true);
    }
}
