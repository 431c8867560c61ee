// Compile-only stand-in for an R8-renamed library internal (Compose UI ComposeUiNode companion holder); nothing the app runs reaches it.
package unnamed;

public final class ComposeNodeHelpers {
    public static final Object Companion = null;
}
