// Compile-only stand-in for an R8-renamed library internal (media3 RubySpan); nothing the app runs reaches it.
package unnamed;

public class ForegroundSpanHolder {
    public static String KEY_VALUE, KEY_EXTRA;
    public String value;
    public int extra;

    public ForegroundSpanHolder(String value, int extra) { throw new UnsupportedOperationException(); }
}
