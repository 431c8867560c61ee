// Compile-only stand-in for an R8-renamed library internal (a material3 click callback); nothing the app runs reaches it.
package unnamed;

public final class ClickAction {
}
