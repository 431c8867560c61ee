// Compile-only stand-in for an R8-renamed library internal (media3 VoiceSpan); nothing the app runs reaches it.
package unnamed;

public class UnderlineSpanHolder {
    public static String KEY_VALUE;
    public String value;

    public UnderlineSpanHolder(String value) { throw new UnsupportedOperationException(); }
}
