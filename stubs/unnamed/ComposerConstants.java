// Compile-only stand-in for an R8-renamed library internal (Compose runtime Composer.Empty); nothing the app runs reaches it.
package unnamed;

public final class ComposerConstants {
    public static final EmptyMarker EMPTY = null;
}
