// Compile-only stand-in for an R8-renamed library internal (a Compose foundation lazy item node); nothing the app runs reaches it.
package unnamed;

public final class ItemNode {
    public ItemNode(ItemOwner owner, GroupBuilder group, ItemInfo info, Anchor anchor) { throw new UnsupportedOperationException(); }
}
