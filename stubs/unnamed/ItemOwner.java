// Compile-only stand-in for an R8-renamed library internal (a Compose foundation lazy item owner); nothing the app runs reaches it.
package unnamed;

public final class ItemOwner {
    public Environment environment;

    /** The owner's environment. */
    public static final class Environment {
        public ReadableState metrics;
    }
}
