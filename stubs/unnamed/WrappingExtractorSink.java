// Compile-only stand-in for an R8-renamed library internal (media3 SubtitleTranscodingExtractorOutput); nothing the app runs reaches it.
package unnamed;

public class WrappingExtractorSink implements ExtractorSink {
    public WrappingExtractorSink(ExtractorSink output, OutputTransform transform) { throw new UnsupportedOperationException(); }

    public void setSeekMap(Object seekMap) { throw new UnsupportedOperationException(); }
}
