// Compile-only stand-in for an R8-renamed library internal (media3 ExtractorOutput); nothing the app runs reaches it.
package unnamed;

public interface ExtractorSink {
    ExtractorSink PLACEHOLDER = null;

    void setSeekMap(Object seekMap);
}
