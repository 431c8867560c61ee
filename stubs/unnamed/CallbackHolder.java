// Compile-only stand-in for an R8-renamed library internal (a media3 holder of playback callbacks); nothing the app runs reaches it.
package unnamed;

public final class CallbackHolder {
    public Object callbacks;
}
