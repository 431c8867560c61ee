// Compile-only stand-in for an R8-renamed library internal (Compose FontSynthesis); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class SynthesisFlag {
    public SynthesisFlag(int value) { throw new UnsupportedOperationException(); }
}
