// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for a one-shot flag shared by layout listeners (kotlin Ref.BooleanRef as R8 renamed it) (LayoutReadyListener).
package unnamed;

public class Latch {
    public boolean fired;
}
