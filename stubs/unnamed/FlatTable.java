// Compile-only stand-in for an R8-renamed library internal (emoji2 MetadataItem); nothing the app runs reaches it.
package unnamed;

public class FlatTable {
    public java.nio.ByteBuffer buffer;
    public int position;

    public int offset(int field) { throw new UnsupportedOperationException(); }
}
