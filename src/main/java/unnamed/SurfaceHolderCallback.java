package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Tracks the player's SurfaceView: ready on creation (video output attached, pending request
 * started), resized on change, detached on destruction.
 */
public final class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public final VlcVideoPlayer player;
    public final SurfaceView view;

    public SurfaceHolderCallback(VlcVideoPlayer player, SurfaceView view) {
        this.player = player;
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.surfaceView = view;
        player.surfaceReady = true;
        player.attachVout();
        player.executor.execute(player::drainPendingRequest);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        player.updateSurfaceSize(false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.surfaceReady = false;
        player.viewsAttached = false;
        player.attachedSurface = null;
        try {
            org.videolan.libvlc.MediaPlayer mp = player.mediaPlayer;
            if (mp != null && mp.getVLCVout().areViewsAttached()) mp.getVLCVout().detachViews();
        } catch (Throwable ignored) {
        }
    }
}
