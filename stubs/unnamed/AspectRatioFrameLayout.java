// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for media3-ui AspectRatioFrameLayout (final there) with its R8-renamed static field n (PendingResizeReset).
package unnamed;

public class AspectRatioFrameLayout {
    public static int n;
}
