// Compile-only stand-in for an R8-renamed library internal (Compose UI ComposeUiNode setters); nothing the app runs reaches it.
package unnamed;

public final class NodeSetters {
    public static final NodeConstructor constructor = null;
    public static final Object setMeasurePolicy = null;
    public static final Object setLocalMap = null;
    public static final Object setKeyHash = null;
    public static final Object applyPending = null;
    public static final Object setModifier = null;
}
