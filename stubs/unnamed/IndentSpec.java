// Compile-only stand-in for an R8-renamed library internal (Compose TextIndent); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class IndentSpec {
    public static Object defaultIndent;

    public IndentSpec(long firstLine, long restLine) { throw new UnsupportedOperationException(); }
}
