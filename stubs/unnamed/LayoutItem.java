// Compile-only stand-in for an R8-renamed library internal (Compose foundation LazyListItemInfo); nothing the app runs reaches it.
package unnamed;

public final class LayoutItem {
    public int index;
    public int size;
}
