package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** Ends a ConfigLambda effect: the player no longer reports to the screen that is leaving. */
public final class PlayerDisposer implements DisposableEffectResult {
    public final int code;
    public final VlcVideoPlayer player;

    public PlayerDisposer(int code, VlcVideoPlayer player) {
        this.code = code;
        this.player = player;
    }

    @Override
    public void dispose() {
        player.mediaSource = null;
    }
}
