// Compile-only stand-in for an R8-renamed library internal (media3 Format); nothing the app runs reaches it.
package unnamed;

public class TrackFormat {
    public int width, height;
}
