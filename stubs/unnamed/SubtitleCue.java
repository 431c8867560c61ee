// Compile-only stand-in for an R8-renamed library internal (media3 Cue); nothing the app runs reaches it.
package unnamed;

/**
 * Fields here are mutable and construction throws, while media3's Cue keeps final fields set
 * through its Builder.
 */
public class SubtitleCue {
    public static String KEY_TEXT, KEY_SPANS, KEY_ALIGNMENT, KEY_LINE_ALIGNMENT, KEY_BITMAP, KEY_BITMAP_BYTES, KEY_LINE, KEY_LINE_TYPE, KEY_LINE_ANCHOR, KEY_POSITION;
    public static String KEY_POSITION_ANCHOR, KEY_TEXT_SIZE, KEY_TEXT_SIZE_TYPE, KEY_SIZE, KEY_BITMAP_HEIGHT, KEY_TEXT_COLOR, KEY_OVERRIDE_COLOR, KEY_WINDOW_COLOR, KEY_SHEAR;
    public CharSequence text;
    public android.text.Layout.Alignment alignment, lineAlignment;
    public android.graphics.Bitmap bitmap;
    public float line, position, textSize, size, bitmapHeight, shear;
    public int lineType, lineAnchor, positionAnchor, textSizeType, textColor, windowColor;
    public boolean overrideColor;

    public SubtitleCue(CharSequence text, android.text.Layout.Alignment alignment, android.text.Layout.Alignment lineAlignment, android.graphics.Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean overrideColor, int textColor, int windowColor, float shear) { throw new UnsupportedOperationException(); }
}
