// Compile-only stand-in for an R8-renamed library internal (Guava ImmutableSet); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public interface q51 {
}
