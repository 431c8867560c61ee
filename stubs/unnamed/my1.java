// Compile-only stand-in for an R8-renamed library internal (Compose runtime IntMap of provider updates); nothing the app runs reaches it.
package unnamed;

public final class my1 {
}
