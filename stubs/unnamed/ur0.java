// Compile-only stand-in for an R8-renamed library internal (OkHttp Platform.Companion); nothing the app runs reaches it.
package unnamed;

public class ur0 {
    public static boolean w() { throw new UnsupportedOperationException(); }
}
