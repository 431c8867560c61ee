// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for kotlin Unit as R8 renamed it (cn3.a = Unit.INSTANCE); hands on to the real one.
package unnamed;

public final class cn3 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
