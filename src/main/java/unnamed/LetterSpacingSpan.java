/*
 * Applies a fixed absolute letter spacing to both drawing and measuring. It divides the spacing by
 * text size times horizontal scale to get the em-based value that TextPaint takes.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float f) {
        this.spacing = f;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        float f = this.spacing;
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX() * textSize;
        // A zero size or scale would divide by zero, so in that case the paint keeps its current
        // spacing.
        if (textScaleX == 0.0f) {
            return;
        }
        // For example, spacing 2 at text size 20 and scaleX 1 gives 2 / 20 = 0.1 em.
        textPaint.setLetterSpacing(f / textScaleX);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        float f = this.spacing;
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX() * textSize;
        if (textScaleX == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(f / textScaleX);
    }
}
