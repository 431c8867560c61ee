// Compile-only stand-in for an R8-renamed library internal (kotlin Ref.ObjectRef); nothing the app runs reaches it.
package unnamed;

public final class ObjectHolder {
    public Object value;
}
