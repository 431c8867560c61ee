// Compile-only stand-in for an R8-renamed library internal (Compose animation InfiniteTransition's animated value); nothing the app runs reaches it.
package unnamed;

public final class LoopingValue {
}
