// Compile-only stand-in for an R8-renamed library internal (Compose AnnotatedString); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class AnnotatedContent {
    public AnnotatedContent(java.util.List annotations, String text) { throw new UnsupportedOperationException(); }
}
