// Compile-only stand-in for an R8-renamed library internal (a sealed base class); nothing the app runs reaches it.
package unnamed;

public abstract class VariantBase {
}
