package unnamed;

import unnamed.AspectRatioFrameLayout;

/**
 * Runnable bound to an {@link AspectRatioFrameLayout}; running it clears the pending flag.
 */
public final class PendingResizeReset implements Runnable {

    public final AspectRatioFrameLayout layout;
    /**
     * run() always resets this to false; nothing in this class sets it to true.
     */
    public boolean pending;

    public PendingResizeReset(AspectRatioFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        pending = false;
        int value = AspectRatioFrameLayout.n;
    }
}
