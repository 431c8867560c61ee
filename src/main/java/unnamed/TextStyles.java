/*
 * Holds text style defaults and helpers for merging and interpolating styles. merge returns the
 * given style unchanged when no argument differs from it. Otherwise it builds a new n23 where each
 * specified argument replaces the matching field. An argument counts as unspecified when it is
 * null, 16L for colors, or has a zero unit byte for packed sizes. lerpTextUnit interpolates two
 * packed values of the same unit and otherwise picks one of them discretely through select.
 */
package unnamed;

public abstract class TextStyles {
    public static final long DefaultFontSize = w51.N(14);
    public static final long ZeroFontSize = w51.N(0);
    public static final long UnspecifiedColor = gw.g;
    public static final yb3 DefaultBrush;

    static {
        // DefaultBrush is a tw of gw.b unless that color is unspecified, in which case xb3.a is
        // used.
        long defaultColor = gw.b;
        // 16L is the packed value of an unspecified color
        DefaultBrush = defaultColor != 16L ? new tw(defaultColor) : xb3.a;
    }

    public static final n23 merge(n23 style, long color, wo brush, float alpha, long fontSize, at0 fontWeight,
            ws0 fontStyle, xs0 fontSynthesis, zr0 fontFamily, String fontFeatureSettings, long letterSpacing,
            kk baselineShift, zb3 textGeometricTransform, xn1 localeList, long background, fa3 textDecoration,
            ky2 shadow, gc2 textDrawStyle, ug0 textAlign) {
        // The mask keeps bits 32 to 39; a zero result makes merge keep style.b as the size.
        long fontSizeType = fontSize & 0xff00000000L;
        // Nothing to change: keep the original style
        if ((fontSizeType == 0L || id3.a(fontSize, style.b))
                && (brush != null || color == 16L || lm3.a(color, style.a.b()))
                && (fontStyle == null || fontStyle.equals(style.d))
                && (fontWeight == null || fontWeight.equals(style.c))
                && (fontFamily == null || fontFamily == style.f)
                && ((letterSpacing & 0xff00000000L) == 0L || id3.a(letterSpacing, style.h))
                && (textDecoration == null || textDecoration.equals(style.m))
                && o91.p(brush, style.a.c())
                && (brush == null || alpha == style.a.a())
                && (fontSynthesis == null || fontSynthesis.equals(style.e))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(style.g))
                && (baselineShift == null || baselineShift.equals(style.i))
                && (textGeometricTransform == null || textGeometricTransform.equals(style.j))
                && (localeList == null || localeList.equals(style.k))
                && (background == 16L || lm3.a(background, style.l))
                && (shadow == null || shadow.equals(style.n))
                && (textDrawStyle == null || textDrawStyle.equals(style.o))
                && (textAlign == null || textAlign.equals(style.p))) {
            return style;
        }
        xb3 none = xb3.a;
        yb3 foreground;
        // A brush takes priority over color. An f23 brush becomes a tw of its color with alpha
        // applied, or xb3.a if that gives 16L. An iy2 brush becomes a yo carrying alpha. Without a
        // brush, a specified color becomes a tw.
        if (brush != null) {
            if (!(brush instanceof f23)) {
                if (!(brush instanceof iy2)) {
                    // Any brush other than f23 or iy2 goes to Dispatcher.throwUnreachable() and returns null.
                    Dispatcher.throwUnreachable();
                    return null;
                }
                foreground = new yo((iy2) brush, alpha);
            } else {
                long brushColor = p61.x(alpha, ((f23) brush).a);
                if (brushColor != 16L) {
                    foreground = new tw(brushColor);
                } else {
                    foreground = none;
                }
            }
        } else if (color != 16L) {
            foreground = new tw(color);
        } else {
            foreground = none;
        }
        yb3 current = style.a;
        boolean isBrush = foreground instanceof yo;
        // When the new foreground is not a yo, the current one is kept if it is a yo or the new
        // one is xb3.a. For example, a plain color never replaces an existing brush.
        if (isBrush && current instanceof yo) {
            yo brushStyle = (yo) foreground;
            float brushAlpha = brushStyle.b;
            // A NaN alpha falls back to the current brush's alpha
            foreground = new yo(brushStyle.a, Float.isNaN(brushAlpha) ? ((yo) current).b : brushAlpha);
        } else if ((!isBrush || current instanceof yo) && (!isBrush && current instanceof yo || foreground.equals(none))) {
            foreground = current;
        }
        // Each remaining field takes the argument when it is specified and falls back to the
        // style's own value otherwise.
        zr0 mergedFamily = fontFamily == null ? style.f : fontFamily;
        long mergedSize = fontSizeType == 0L ? style.b : fontSize;
        at0 mergedWeight = fontWeight == null ? style.c : fontWeight;
        ws0 mergedStyle = fontStyle == null ? style.d : fontStyle;
        xs0 mergedSynthesis = fontSynthesis == null ? style.e : fontSynthesis;
        String mergedSettings = fontFeatureSettings == null ? style.g : fontFeatureSettings;
        long mergedLetterSpacing = (letterSpacing & 0xff00000000L) == 0L ? style.h : letterSpacing;
        kk mergedBaselineShift = baselineShift == null ? style.i : baselineShift;
        zb3 mergedTransform = textGeometricTransform == null ? style.j : textGeometricTransform;
        xn1 mergedLocaleList = localeList == null ? style.k : localeList;
        long mergedBackground = background == 16L ? style.l : background;
        fa3 mergedDecoration = textDecoration == null ? style.m : textDecoration;
        ky2 mergedShadow = shadow == null ? style.n : shadow;
        gc2 mergedDrawStyle = textDrawStyle == null ? style.o : textDrawStyle;
        ug0 mergedAlign = textAlign == null ? style.p : textAlign;
        return new n23(foreground, mergedSize, mergedWeight, mergedStyle, mergedSynthesis, mergedFamily, mergedSettings,
                mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedLocaleList, mergedBackground,
                mergedDecoration, mergedShadow, mergedDrawStyle, mergedAlign);
    }

    public static final Object select(Object start, Object stop, float fraction) {
        // Exactly 0.5 already returns stop, so only fractions below one half keep start.
        if (fraction < 0.5d) {
            return start;
        }
        return stop;
    }

    public static final long lerpTextUnit(float fraction, long start, long stop) {
        // Interpolates only when both values have a nonzero unit byte, and the units must match
        // per jd3.a. The result keeps the start's unit.
        long startType = start & 0xff00000000L;
        if (startType != 0L) {
            long stopType = 0xff00000000L & stop;
            if (stopType != 0L) {
                if (startType == 0L || stopType == 0L) {
                    j71.a("Cannot perform operation for Unspecified type.");
                }
                if (!jd3.a(id3.b(start), id3.b(stop))) {
                    j71.a("Cannot perform operation for " + jd3.b(id3.b(start)) + " and " + jd3.b(id3.b(stop)));
                }
                return PlayerUiHelpers.packWithUnit(PlayerUiHelpers.lerp(id3.c(start), id3.c(stop), fraction), startType);
            }
        }
        // If either side is unspecified, the value jumps discretely, so fraction 0.25 returns
        // start and 0.75 returns stop.
        return ((id3) select(new id3(start), new id3(stop), fraction)).a;
    }
}
