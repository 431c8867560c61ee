// Compile-only stand-in for an R8-renamed library internal (Compose foundation BringIntoViewResponder node); nothing the app runs reaches it.
package unnamed;

public final class ViewRequestNode {
    public ScrollContainer container;
    public static Bounds targetBounds(ViewRequestNode node, NodeCoordinates coordinates, BoundsRequest request) { throw new UnsupportedOperationException(); }
}
