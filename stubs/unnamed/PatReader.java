// Compile-only stand-in for an R8-renamed library internal (media3 TsExtractor.PatReader); nothing the app runs reaches it.
package unnamed;

public class PatReader {
    public Object extractor;
    public BitArrayReader patScratch;
}
