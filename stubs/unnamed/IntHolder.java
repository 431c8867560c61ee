// Compile-only stand-in for an R8-renamed library internal (kotlin Ref.IntRef); nothing the app runs reaches it.
package unnamed;

public final class IntHolder {
    public int value;
}
