package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Tracks the player's SurfaceView: ready on creation (video output attached, pending request
 * started), resized on change, detached on destruction, when the video goes back to the player's
 * surface shown before it, if one still is.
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
        player.shownSurfaces.add(view);
        show(view);
    }

    /** The video goes to {@code surface}: video output attached, pending request started. */
    private void show(SurfaceView surface) {
        player.surfaceView = surface;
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
        player.shownSurfaces.remove(view);
        // Only the surface that has the video counts: another one of this player may have lost its own.
        if (player.surfaceView != view) return;
        player.surfaceReady = false;
        player.viewsAttached = false;
        player.attachedSurface = null;
        try {
            org.videolan.libvlc.MediaPlayer mp = player.mediaPlayer;
            if (mp != null && mp.getVLCVout().areViewsAttached()) mp.getVLCVout().detachViews();
        } catch (Throwable ignored) {
        }
        // A surface still shown under this one (the panel under a full-screen overlay) takes the video back.
        if (!player.shownSurfaces.isEmpty()) show(player.shownSurfaces.get(player.shownSurfaces.size() - 1));
    }
}
