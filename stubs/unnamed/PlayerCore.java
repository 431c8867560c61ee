// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for media3 ExoPlayerImpl as R8 renamed it (AudioFocusManager).
package unnamed;

public class PlayerCore {
    public float volume;
    public AudioFocusManager audioFocusManager;

    public void sendRendererMessage(Object payload, int trackType, int messageType) { throw new UnsupportedOperationException(); }
}
