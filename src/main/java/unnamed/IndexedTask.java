package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * Kind 2 (worker): pause or resume. Kind 5 (main): tells the listeners a reconnect is buffering.
 * Kind 20 (main): attaches the video output and restarts the pending request on the worker.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final VlcVideoPlayer player;

    public IndexedTask(int kind, VlcVideoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                MediaPlayer mp = player.mediaPlayer;
                if (mp == null) return;
                if (mp.isPlaying()) {
                    mp.pause();
                } else {
                    mp.play();
                }
                return;
            }
            case 5:
                PlayerTask.report(player, PlaybackPhase.Buffering, null);
                return;
            default:
                player.attachVout();
                player.executor.execute(player::drainPendingRequest);
        }
    }
}
