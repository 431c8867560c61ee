// Compile-only stand-in for an R8-renamed library internal (Compose SpanStyle as a link style); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class TextSpanStyle {
}
