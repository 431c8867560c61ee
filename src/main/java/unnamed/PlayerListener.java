package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The state listener that ConfigLambda installs on a VLC player: writes each reported phase and
 * error text into the screen's two states. The code tells which screen installed it.
 */
public final class PlayerListener implements MediaSource {
    public final MutableState phaseState;
    public final MutableState errorState;
    public final int code;

    public PlayerListener(MutableState phaseState, MutableState errorState, int code) {
        this.phaseState = phaseState;
        this.errorState = errorState;
        this.code = code;
    }

    @Override
    public void onStateChanged(PlaybackPhase phase, String error) {
        phaseState.setValue(phase);
        errorState.setValue(error);
    }
}
