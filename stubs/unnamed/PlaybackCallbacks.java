// Compile-only stand-in for an R8-renamed library internal (a media3 playback callback interface); nothing the app runs reaches it.
package unnamed;

public interface PlaybackCallbacks {
    void onEvent(int position, Object payload);
}
