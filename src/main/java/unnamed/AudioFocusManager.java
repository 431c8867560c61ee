/*
 * Tracks an audio focus state and a volume multiplier derived from it, and pushes the scaled
 * volume to the player whenever the multiplier changes. The AudioManager is fetched on demand
 * through a supplier built from the context. The same focus listener object is passed when focus
 * is abandoned.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.io.Serializable;

public final class AudioFocusManager {
    public AudioFocusCallback listener;
    public final ValueSupplier audioManager;
    public final FocusChangeListener focusListener;

    public int focusState;
    public float volumeMultiplier = 1.0f;

    public final void abandonAudioFocus() {
        if (focusState == 1 || focusState == 0) {
            return;
        }
        if (Platform.sdkInt < 26) {
            ValueSupplier supplier = this.audioManager;
            ((AudioManager) supplier.get()).abandonAudioFocus(this.focusListener);
            return;
        }
    }

    public final void setFocusState(int state) {
        if (focusState != state) {
            focusState = state;

            // Only state 4 scales the volume down, to 0.2, and any other state restores 1.0. For
            // example, a player volume of 0.5 is sent as 0.1 in state 4.
            float volumeMultiplier = (state == 4) ? 0.2f : 1.0f;
            if (this.volumeMultiplier != volumeMultiplier) {
                this.volumeMultiplier = volumeMultiplier;
                AudioFocusCallback listener = this.listener;
                if (listener != null) {
                    PlayerCore component = listener.player;
                    component.sendRendererMessage(component.volume * component.audioFocusManager.volumeMultiplier, 1, 2);
                }
            }
        }

    }

    public final int abandonFocusForDisconnect(int i, boolean z) {
        // Abandoning runs before the state is reset because abandonAudioFocus returns early in
        // state 0; resetting first would skip the AudioManager call.
        abandonAudioFocus();
        setFocusState(0);
        return 1;
    }

    public AudioFocusManager(Context context, Handler handler, AudioFocusCallback listener) {
        ContextSupplier contextSupplier = new ContextSupplier(context, 0);
        // The supplier type is chosen by whether ContextSupplier is Serializable, and get() on it
        // is later cast to AudioManager.
        this.audioManager = (Object) contextSupplier instanceof Serializable
            ? new SerializableCachingSupplier(contextSupplier)
            : new CachingSupplier(contextSupplier);
        this.listener = listener;
        this.focusListener = new FocusChangeListener(this, handler);
        focusState = 0;
    }
}
