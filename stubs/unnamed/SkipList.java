// Compile-only stand-in for an R8-renamed library internal (kotlin DropSequence); nothing the app runs reaches it.
package unnamed;

public class SkipList {
    public kotlin.sequences.Sequence items;
    public int count;
}
