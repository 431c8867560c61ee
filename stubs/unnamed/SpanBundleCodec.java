// Compile-only stand-in for an R8-renamed library internal (media3 CustomSpanBundler); nothing the app runs reaches it.
package unnamed;

public final class SpanBundleCodec {
    public static String KEY_START, KEY_END, KEY_FLAGS, KEY_SPAN_TYPE, KEY_SPAN_DATA;

    public static android.os.Bundle encodeSpan(android.text.Spanned spanned, Object span, int type, android.os.Bundle data) { throw new UnsupportedOperationException(); }
}
