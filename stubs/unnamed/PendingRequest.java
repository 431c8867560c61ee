// Compile-only stand-in for an R8-renamed library internal (Compose foundation ContentInViewNode.Request); nothing the app runs reaches it.
package unnamed;

public final class PendingRequest {
    public Supplier bounds;
    public kotlin.coroutines.Continuation<Object> continuation;
}
