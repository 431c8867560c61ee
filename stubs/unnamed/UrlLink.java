// Compile-only stand-in for an R8-renamed library internal (Compose LinkAnnotation.Url); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class UrlLink {
    public UrlLink(String url, LinkStyleSet styles) { throw new UnsupportedOperationException(); }
}
