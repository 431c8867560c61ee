// Compile-only stand-in for an R8-renamed library internal (Compose foundation BringIntoViewRequestPriorityQueue); nothing the app runs reaches it.
package unnamed;

public final class RequestQueue {
    public ObjectVector items;
}
