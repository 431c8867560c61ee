// Compile-only stand-in for an R8-renamed library internal (Compose animation InfiniteRepeatableSpec); nothing the app runs reaches it.
package unnamed;

public final class u61 {
}
