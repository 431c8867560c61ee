/*
 * Waits for a view's first real layout. On each global layout pass it checks the size. Once both
 * width and height exceed one pixel, it unregisters itself. If the shared latch has not fired yet,
 * it sets the latch and calls the callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Calls the callback once, as soon as the view has been laid out larger than one pixel.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * If several listeners are given the same latch, the callback runs only once across all of
     * them.
     */
    public final Latch latch;
    public final ReadyCallback callback;

    public LayoutReadyListener(View view, Latch latch, ReadyCallback callback) {
        this.view = view;
        this.latch = latch;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        View v = this.view;
        int w = v.getWidth();
        int h = v.getHeight();
        int oneColumnGridWidth = 1;
        boolean isValidDimension = w > oneColumnGridWidth && h > oneColumnGridWidth;
        if (!isValidDimension) {
            return;
        }
        ViewTreeObserver vto = v.getViewTreeObserver();
        // The listener is removed before the latch is checked, so it stops receiving layout passes
        // even when another listener already fired.
        vto.removeOnGlobalLayoutListener(this);
        Latch latch = this.latch;
        if (latch.fired) {
            return;
        }
        int currentWidth = v.getWidth();
        int currentHeight = v.getHeight();
        int minDimension = 1;
        if (currentWidth <= minDimension || currentHeight <= minDimension) {
            return;
        }
        latch.fired = true;
        this.callback.onReady();
    }
}
