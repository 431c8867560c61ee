// Compile-only stand-in for an R8-renamed library internal (Compose foundation fillMaxWidth element); nothing the app runs reaches it.
package unnamed;

public final class Modifiers {
    public static final ModifierChain Fill = null;
}
