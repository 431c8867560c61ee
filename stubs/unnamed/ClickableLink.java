// Compile-only stand-in for an R8-renamed library internal (Compose LinkAnnotation.Clickable); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class ClickableLink {
    public ClickableLink(String tag, LinkStyleSet styles) { throw new UnsupportedOperationException(); }
}
