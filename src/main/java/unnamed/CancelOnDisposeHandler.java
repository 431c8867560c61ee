/*
 * Ties a cancellable task to disposal: dispose cancels the stored handle and keeps no other state.
 */
package unnamed;

/**
 * Cancels its task when disposed.
 */
public final class CancelOnDisposeHandler extends DisposeHandlerBase {
    public final CancellableTask handle;

    public CancelOnDisposeHandler(CancellableTask handle) {
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        this.handle.cancel();
    }
}
