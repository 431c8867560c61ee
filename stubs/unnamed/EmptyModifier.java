// Compile-only stand-in for an R8-renamed library internal (Compose UI Modifier companion); nothing the app runs reaches it.
package unnamed;

public final class EmptyModifier {
    public static final ModifierChain INSTANCE = null;
}
