// Compile-only stand-in for an R8-renamed library internal (Compose foundation text segment collection); nothing the app runs reaches it.
package unnamed;

public final class Segments {
    public static java.util.List collect(CursorLayout layout, Object from, int position, Object mask) { throw new UnsupportedOperationException(); }
}
