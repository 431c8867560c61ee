// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the media3 AudioFocusManager focus listener as R8 renamed it (AudioFocusManager).
package unnamed;

public class FocusChangeListener implements android.media.AudioManager.OnAudioFocusChangeListener {
    public FocusChangeListener(AudioFocusManager owner, android.os.Handler handler) { throw new UnsupportedOperationException(); }

    @Override
    public void onAudioFocusChange(int focusChange) { throw new UnsupportedOperationException(); }
}
