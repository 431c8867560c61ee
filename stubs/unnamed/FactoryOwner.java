// Compile-only stand-in for an R8-renamed library internal (the owner of a CompositionLocal default factory); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class FactoryOwner {
}
