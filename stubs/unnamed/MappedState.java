// Compile-only stand-in for an R8-renamed library internal (a state restored from its saved map); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class MappedState {
    public MappedState(java.util.Map values) { throw new UnsupportedOperationException(); }
}
