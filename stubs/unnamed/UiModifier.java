// Compile-only stand-in for an R8-renamed library internal (Compose UI Modifier); nothing the app runs reaches it.
package unnamed;

public interface UiModifier {
}
