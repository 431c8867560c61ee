// Compile-only stand-in for an R8-renamed library internal (kotlin require: a throws its message); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class j71 {
    public static void a(String message) { throw new UnsupportedOperationException(); }
}
