// Compile-only stand-in for an R8-renamed library internal (kotlin stdlib static helpers); nothing the app runs reaches it.
package unnamed;

public final class EntryFactory {
    public static Resumable createCoroutine(Object receiver, Object completion, BinaryFunction block) { throw new UnsupportedOperationException(); }

    public static Resumable intercepted(Resumable continuation) { throw new UnsupportedOperationException(); }
}
