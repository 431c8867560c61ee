/*
 * Runnable that sizes a media player's video output to the given width and height, then asks the
 * player to lay out the video for that size.
 */
package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * Worker: gives the freshly attached video output its window size and layout.
 */
public final class AttachTask implements Runnable {
    public final VlcVideoPlayer player;
    public final MediaPlayer mediaPlayer;
    public final int width;
    public final int height;

    public AttachTask(VlcVideoPlayer player, MediaPlayer mediaPlayer, int width, int height) {
        this.player = player;
        this.mediaPlayer = mediaPlayer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        try {
            // Any failure here is swallowed, so the layout step below still runs even when the
            // window size could not be set.
            mediaPlayer.getVLCVout().setWindowSize(width, height);
        } catch (Throwable ignored) {
        }
        player.applyVideoLayout(mediaPlayer, width, height, false);
    }
}
