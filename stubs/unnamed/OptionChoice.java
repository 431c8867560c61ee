// Compile-only stand-in for an R8-renamed library internal (a choice of a Compose dropdown); nothing the app runs reaches it.
package unnamed;

public final class OptionChoice {
}
