// Compile-only stand-in for an R8-renamed library internal (Compose foundation BringIntoViewRequester request); nothing the app runs reaches it.
package unnamed;

public final class BoundsRequest {
}
