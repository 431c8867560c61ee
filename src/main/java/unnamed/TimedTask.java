package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * Kind 5 (main): attach the video output for request gen and drain again. Kind 6 (main): request
 * gen started, mask down. Kind 0 (worker): seek by value ms. Kind 3 (worker): seek to value ms.
 */
public final class TimedTask implements Runnable {
    public final long value;
    public final VlcVideoPlayer player;
    public final int kind;

    public TimedTask(long generation, VlcVideoPlayer player, int kind) {
        this.value = generation;
        this.player = player;
        this.kind = kind;
    }

    public TimedTask(VlcVideoPlayer player, long delta, int kind) {
        this(delta, player, kind);
    }

    @Override
    public void run() {
        MediaPlayer mp = player.mediaPlayer;
        switch (kind) {
            case 5:
                if (value != player.requestGeneration) return;
                player.attachVout();
                player.executor.execute(player::drainPendingRequest);
                return;
            case 6:
                if (value == player.requestGeneration) player.setSurfaceMaskVisible(false);
                return;
            case 0:
                if (mp != null) mp.setTime(Math.max(0L, mp.getTime() + value));
                player.markActivity();
                return;
            default:
                if (mp != null) mp.setTime(value);
                player.markActivity();
        }
    }
}
