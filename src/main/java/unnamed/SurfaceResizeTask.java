package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * Worker: new window size for the video output, then the layout for it.
 */
public final class SurfaceResizeTask implements Runnable {
    public final VlcVideoPlayer player;
    public final int width;
    public final int height;
    public final boolean force;

    public SurfaceResizeTask(VlcVideoPlayer player, int width, int height, boolean force) {
        this.player = player;
        this.width = width;
        this.height = height;
        this.force = force;
    }

    @Override
    public void run() {
        MediaPlayer mp = player.mediaPlayer;
        if (mp == null) return;
        try {
            if (mp.getVLCVout().areViewsAttached()) mp.getVLCVout().setWindowSize(width, height);
        } catch (Throwable ignored) {
        }
        player.applyVideoLayout(mp, width, height, force);
    }
}
