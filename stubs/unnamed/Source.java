// Compile-only stand-in for an R8-renamed library internal (okio BufferedSource); nothing the app runs reaches it.
package unnamed;

public interface Source {
    void skip(long byteCount) throws java.io.IOException;
}
