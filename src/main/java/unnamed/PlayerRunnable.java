package unnamed;

import java.util.concurrent.CountDownLatch;

import org.videolan.libvlc.MediaPlayer;

/**
 * Worker steps: 1 pause when the app goes to the background, 6 create LibVLC and the media player
 * ahead of the first request, 21 set the listener, 22 release everything and count the latch down.
 */
public final class PlayerRunnable implements Runnable {
    public final int kind;
    public final VlcVideoPlayer player;
    public final Object extra;

    public PlayerRunnable(int kind, VlcVideoPlayer player) {
        this(kind, player, null);
    }

    public PlayerRunnable(int kind, VlcVideoPlayer player, Object extra) {
        this.kind = kind;
        this.player = player;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                MediaPlayer mp = player.mediaPlayer;
                if (mp != null && mp.isPlaying()) mp.pause();
                return;
            }
            case 6:
                try {
                    player.getOrCreatePlayer();
                } catch (Throwable ignored) {
                }
                return;
            case 21:
                player.mediaSource = (MediaSource) extra;
                return;
            default:
                player.releasePlayer();
                try {
                    if (player.libVlc != null) player.libVlc.release();
                } catch (Throwable ignored) {
                }
                player.libVlc = null;
                ((CountDownLatch) extra).countDown();
        }
    }
}
