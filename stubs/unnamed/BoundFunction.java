// Compile-only stand-in for an R8-renamed library internal (a kotlin function reference); nothing the app runs reaches it.
package unnamed;

public interface BoundFunction extends kotlin.Function<Object> {
}
