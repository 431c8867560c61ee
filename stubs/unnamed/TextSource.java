// Compile-only stand-in for an R8-renamed library internal (Compose UI AnnotatedString); nothing the app runs reaches it.
package unnamed;

public interface TextSource {
    String text();
}
