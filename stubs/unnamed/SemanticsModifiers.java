// Compile-only stand-in for an R8-renamed library internal (Compose UI semantics modifier); nothing the app runs reaches it.
package unnamed;

public final class SemanticsModifiers {
    public static ModifierChain semantics(ModifierChain modifier, boolean mergeDescendants, Function1 properties) { throw new UnsupportedOperationException(); }
    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, UnaryCallback properties) { throw new UnsupportedOperationException(); }
}
