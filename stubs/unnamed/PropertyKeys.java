// Compile-only stand-in for an R8-renamed library internal (a semantics property key); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class PropertyKeys {
    public static Object defaultKey;
}
