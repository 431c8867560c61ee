// Compile-only stand-in for an R8-renamed library internal (Compose runtime Composer.Empty's type); nothing the app runs reaches it.
package unnamed;

public final class EmptyMarker {
}
