// Compile-only stand-in for an R8-renamed library internal (media3 PesReader); nothing the app runs reaches it.
package unnamed;

public abstract class PesReader implements PayloadReader {
    public int state, payloadSize;
    public Object reader;
}
