// Compile-only stand-in for an R8-renamed library internal (OkHttp Task); nothing the app runs reaches it.
package unnamed;

public abstract class DiscardAction {
    public DiscardAction(String name, boolean cancelable) { throw new UnsupportedOperationException(); }

    public abstract long discardBytes();
}
