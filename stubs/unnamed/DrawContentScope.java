// Compile-only stand-in for an R8-renamed library internal (Compose ContentDrawScope); nothing the app runs reaches it.
package unnamed;

/**
 * Each member here is a default that throws UnsupportedOperationException; in Compose,
 * drawContext, density, fontScale and layoutDirection are abstract, size and center are read from
 * drawContext.size, and the unit conversions compute from density and fontScale.
 */
public interface DrawContentScope {
    default DrawContextState getDrawContext() { throw new UnsupportedOperationException(); }

    default long getCenter() { throw new UnsupportedOperationException(); }

    default long getSize() { throw new UnsupportedOperationException(); }

    default float getDensity() { throw new UnsupportedOperationException(); }

    default float getFontScale() { throw new UnsupportedOperationException(); }

    default LayoutDir getLayoutDirection() { throw new UnsupportedOperationException(); }

    default float unitToPx(long sp) { throw new UnsupportedOperationException(); }

    default int roundToPx(float dp) { throw new UnsupportedOperationException(); }

    default long dpSizeToSize(long dpSize) { throw new UnsupportedOperationException(); }

    default float unitToDp(long sp) { throw new UnsupportedOperationException(); }

    default long pxToUnit(float px) { throw new UnsupportedOperationException(); }

    default float intToDp(int px) { throw new UnsupportedOperationException(); }

    default long dpToUnit(float dp) { throw new UnsupportedOperationException(); }

    default float pxToDp(float px) { throw new UnsupportedOperationException(); }

    default long sizeToDpSize(long size) { throw new UnsupportedOperationException(); }

    default float dpToPx(float dp) { throw new UnsupportedOperationException(); }

    default void drawColorRect(long color, long topLeft, long size, int mode) { throw new UnsupportedOperationException(); }

    default void drawImageRect(ImageData image, long srcOffset, long srcSize, long dstSize, float alpha, TintFilter tint, int quality) { throw new UnsupportedOperationException(); }

    default void drawColorLine(long color, long start, long end, float strokeWidth, int cap) { throw new UnsupportedOperationException(); }

    default void drawColorPath(PathData path, long color, DrawStyleSpec style) { throw new UnsupportedOperationException(); }

    default void drawBrushPath(PathData path, PaintBrush brush, float alpha, DrawStyleSpec style, int mode) { throw new UnsupportedOperationException(); }

    default void drawColorCircle(float radius, long color, long center) { throw new UnsupportedOperationException(); }

    default void drawColorRoundRect(long color, long topLeft, long size, long cornerRadius) { throw new UnsupportedOperationException(); }

    default void drawColorArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyleSpec style) { throw new UnsupportedOperationException(); }
}
