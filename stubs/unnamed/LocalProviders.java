// Compile-only stand-in for an R8-renamed library internal (Compose composition locals); nothing the app runs reaches it.
package unnamed;

public final class LocalProviders {
    public static final LocalKey defaultKey = null;
    public static final LocalKey enabledKey = null;
}
