// Compile-only stand-in for an R8-renamed library internal (kotlin Function1 of a Compose modifier block); nothing the app runs reaches it.
package unnamed;

public interface UnaryCallback {
    Object invoke(Object value);
}
