// Compile-only stand-in for an R8-renamed library internal (Compose TextLinkStyles); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class LinkStyleSet {
    public LinkStyleSet(TextSpanStyle style, TextSpanStyle focused, TextSpanStyle hovered, TextSpanStyle pressed) { throw new UnsupportedOperationException(); }
}
