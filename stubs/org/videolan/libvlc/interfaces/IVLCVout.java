// Stand-in for LibVLC's native player (a device), not the real library: the video output.
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

/** The player's video output: the view it draws into and that view's size. */
public interface IVLCVout {
    void setVideoView(SurfaceView videoView);

    void attachViews();

    void detachViews();

    boolean areViewsAttached();

    void setWindowSize(int width, int height);
}
