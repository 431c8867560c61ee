// Compile-only stand-in for an R8-renamed library internal (Compose UI LocalDensity); nothing the app runs reaches it.
package unnamed;

public final class UiLocals {
    public static final Object LOCAL_DENSITY = null;
}
