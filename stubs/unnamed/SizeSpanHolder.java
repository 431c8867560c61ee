// Compile-only stand-in for an R8-renamed library internal (media3 TextEmphasisSpan); nothing the app runs reaches it.
package unnamed;

public class SizeSpanHolder {
    public static String KEY_FIRST, KEY_SECOND, KEY_THIRD;
    public int first, second, third;

    public SizeSpanHolder(int first, int second, int third) { throw new UnsupportedOperationException(); }
}
