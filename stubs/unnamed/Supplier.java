// Compile-only stand-in for an R8-renamed library internal (kotlin Function0 as R8 renamed it (invoke = run); it extends uu0, the name the Compose code gives Function0); nothing the app runs reaches it.
package unnamed;

public interface Supplier extends uu0 {
    Object run();

    default Object a() {
        return run();
    }
}
