// Compile-only stand-in for an R8-renamed library internal (Compose foundation scroll target spec); nothing the app runs reaches it.
package unnamed;

public final class ScrollSpec {
}
