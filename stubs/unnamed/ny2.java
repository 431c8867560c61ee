// Compile-only stand-in for an R8-renamed library internal (a Compose shape); nothing the app runs reaches it.
package unnamed;

public final class ny2 {
}
