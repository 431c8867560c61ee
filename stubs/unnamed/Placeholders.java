// Compile-only stand-in for an R8-renamed library internal (the empty Compose image placeholder); nothing the app runs reaches it.
package unnamed;

public final class Placeholders {
    public static final ImageInfo EMPTY = null;
}
