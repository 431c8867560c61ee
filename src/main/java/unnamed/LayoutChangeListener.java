/*
 * Calls updateSurfaceSize(false) only when a layout pass changes the view's width or height.
 */
package unnamed;

import android.view.View;

/**
 * Resizes the video output when the surface's size changes.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final VlcVideoPlayer player;
    public final int kind;

    public LayoutChangeListener(VlcVideoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // This compares sizes, not positions: moving from left 0, right 100 to left 10, right 110
        // keeps width 100 and triggers nothing.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            player.updateSurfaceSize(false);
        }
    }
}
