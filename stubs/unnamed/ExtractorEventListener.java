// Compile-only stand-in for an R8-renamed library internal (a media3 extractor listener); nothing the app runs reaches it.
package unnamed;

public interface ExtractorEventListener {
}
