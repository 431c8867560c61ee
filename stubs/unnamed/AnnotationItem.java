// Compile-only stand-in for an R8-renamed library internal (Compose AnnotatedString.Range); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class AnnotationItem {
}
