// Compile-only stand-in for an R8-renamed library internal (kotlin Function0 as R8 renamed it (invoke = run); it is also the uu0 of the form-iii files); nothing the app runs reaches it.
package unnamed;

public interface Supplier extends uu0 {
    Object run();

    default Object a() {
        return run();
    }
}
