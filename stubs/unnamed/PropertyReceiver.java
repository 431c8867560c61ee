// Compile-only stand-in for an R8-renamed library internal (Compose SemanticsPropertyReceiver); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public interface PropertyReceiver {
}
