// Compile-only stand-in for an R8-renamed library internal (media3 HorizontalTextInVerticalContextSpan); nothing the app runs reaches it.
package unnamed;

public class StrikethroughSpanHolder {
    public StrikethroughSpanHolder() { throw new UnsupportedOperationException(); }
}
