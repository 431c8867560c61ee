// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the media3 ExoPlayerImpl component listener as R8 renamed it (AudioFocusManager).
package unnamed;

public class AudioFocusCallback {
    public PlayerCore player;
}
