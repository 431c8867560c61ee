// Compile-only stand-in for an R8-renamed library internal (Compose platform locale delegate); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LocaleSupport {
    public static LocaleSupport INSTANCE;
}
