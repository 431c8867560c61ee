package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * Worker: stops playback and clears the media.
 */
public final class StopTask implements Runnable {
    public final int kind;
    public final VlcVideoPlayer player;
    public final boolean hadSource;

    public StopTask(int kind, VlcVideoPlayer player, boolean hadSource) {
        this.kind = kind;
        this.player = player;
        this.hadSource = hadSource;
    }

    @Override
    public void run() {
        MediaPlayer mp = player.mediaPlayer;
        if (mp == null || !hadSource) return;
        try {
            mp.stop();
        } catch (Throwable ignored) {
        }
        try {
            mp.setMedia(null);
        } catch (Throwable ignored) {
        }
    }
}
