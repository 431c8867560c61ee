// Compile-only stand-in for an R8-renamed library internal (Compose ColorFilter); nothing the app runs reaches it.
package unnamed;

public interface TintFilter {
}
