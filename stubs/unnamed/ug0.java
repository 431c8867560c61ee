// Compile-only stand-in for an R8-renamed library internal (Compose TextAlign); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class ug0 {
}
