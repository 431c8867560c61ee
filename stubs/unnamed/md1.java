// Compile-only stand-in for an R8-renamed library internal (kotlin Lambda); nothing the app runs reaches it.
package unnamed;

public abstract class md1 extends kotlin.jvm.internal.Lambda<Object> {
    public md1(int arity) { super(arity); }
}
