package unnamed;

/**
 * Main: plays the URL again after a first error, now without hardware decoding.
 */
public final class ReloadTask implements Runnable {
    public final VlcVideoPlayer player;
    public final String url;
    public final boolean isLive;

    public ReloadTask(VlcVideoPlayer player, String url, boolean isLive) {
        this.player = player;
        this.url = url;
        this.isLive = isLive;
    }

    @Override
    public void run() {
        player.play(url, isLive, false);
    }
}
