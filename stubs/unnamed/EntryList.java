// Compile-only stand-in for an R8-renamed library internal (Compose foundation MutableIntervalList); nothing the app runs reaches it.
package unnamed;

public final class EntryList {
    public EntryList() { throw new UnsupportedOperationException(); }
    public void add(int size, Entry entry) { throw new UnsupportedOperationException(); }
}
