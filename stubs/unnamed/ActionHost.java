// Compile-only stand-in for an R8-renamed library internal (a material3 composable that takes a content callback); nothing the app runs reaches it.
package unnamed;

public final class ActionHost {
    public static void run(Callback content, ComposeHost composer, int changed) { throw new UnsupportedOperationException(); }
}
