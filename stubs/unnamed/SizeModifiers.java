// Compile-only stand-in for an R8-renamed library internal (Compose foundation size modifiers); nothing the app runs reaches it.
package unnamed;

public final class SizeModifiers {
    public static ModifierChain size(ModifierChain modifier, float size) { throw new UnsupportedOperationException(); }
    public static ModifierChain size(ModifierChain modifier, float width, float height) { throw new UnsupportedOperationException(); }
}
