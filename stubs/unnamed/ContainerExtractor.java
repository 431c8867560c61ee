// Compile-only stand-in for an R8-renamed library internal (media3 Extractor); nothing the app runs reaches it.
package unnamed;

public interface ContainerExtractor {
    boolean sniff(MediaInput input);

    void init(ExtractorSink output);

    void seek(long position, long timeUs);

    void release();

    int read(MediaInput input, SeekPosition seekPosition) throws java.io.IOException;
}
