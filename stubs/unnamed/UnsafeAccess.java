// Compile-only stand-in for an R8-renamed library internal (the R8 holder of sun.misc.Unsafe); nothing the app runs reaches it.
package unnamed;

public final class UnsafeAccess {
    public static sun.misc.Unsafe UNSAFE;
}
