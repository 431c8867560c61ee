package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** Ends a ConfigLambda effect that had no player: nothing to undo. */
public final class EmptyDisposer implements DisposableEffectResult {
    public final int code;

    public EmptyDisposer(int code) {
        this.code = code;
    }

    @Override
    public void dispose() {
    }
}
