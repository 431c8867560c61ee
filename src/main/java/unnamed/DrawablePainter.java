/*
 * Adapts an Android Drawable to the painter interface. The constructor stores the drawable's
 * intrinsic size in state and sets its bounds. The apply methods pass alpha, color filter and
 * layout direction through to the drawable. onDraw sizes the drawable to the draw area and draws
 * it on the native canvas. When the painter is remembered, it attaches a callback and starts any
 * Animatable. When it is forgotten or abandoned, it stops the animation and detaches the callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Draws an Android {@link Drawable} and starts or stops it while it is remembered.
 */
public final class DrawablePainter extends PainterBase implements RememberCallbacks {
    public final Drawable drawable;
    /**
     * Wraps an InvalidateCallback, and onRemembered installs its value as the drawable's callback.
     */
    public final ValueDelegate callbackState;
    public final MutableValueState alphaState = StateFactory.mutableState(0);
    public final MutableValueState sizeState;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        ImageInfo imageInfo = Placeholders.EMPTY;
        // Used when the drawable reports no intrinsic size.
        long packedSize = 9205357640488583168L;
        // A negative intrinsic width or height, which a drawable reports when it has no intrinsic
        // size, keeps the default packed value.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            packedSize = SizeUtils.packSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        this.sizeState = StateFactory.mutableState(new SizeValue(packedSize));
        InvalidateCallback invalidateCallback = new InvalidateCallback(this, 3);
        this.callbackState = new ValueDelegate(invalidateCallback);
        // Bounds start at the intrinsic size, and onDraw resets them to the draw area on every
        // draw.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final long getIntrinsicSize() {
        return ((SizeValue) this.sizeState.getValue()).packed;
    }

    @Override
    public final void applyAlpha(float alpha) {
        // Scales alpha by 255, rounds it and clamps it to 0..255. For example, 0.4 gives 102, and
        // 1.2 gives 306, which clamps to 255.
        this.drawable.setAlpha(Clamps.clamp(MathUtil.roundToInt(alpha * 255.0f), 0, 255));
    }

    @Override
    public final void applyColorFilter(ColorFilterSpec colorFilterSpec) {
        ColorFilter colorFilter;
        Drawable drawable = this.drawable;
        // A null spec clears any color filter on the drawable.
        if (colorFilterSpec != null) {
            colorFilter = colorFilterSpec.colorFilter;
        } else {
            colorFilter = null;
        }
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void applyLayoutDirection(LayoutDirectionValue direction) {
        int directionInt;
        int switchCase = direction.ordinal();

        // Ordinal 0 maps to 0 and ordinal 1 maps to 1. Any other ordinal goes to throwUnreachable
        // without touching the drawable.
        if (switchCase != 0) {
            if (switchCase == 1) {
                directionInt = 1;
            } else {
                Dispatcher.throwUnreachable();
                return;
            }
        } else {
            directionInt = 0;
        }

        // 0 is left-to-right, 1 is right-to-left.
        this.drawable.setLayoutDirection(directionInt);
    }

    @Override
    public final void onDraw(DrawingScope drawScope) {
        DrawCanvas canvas = drawScope.getDrawContext().getCanvas();

        ((Number) this.alphaState.getValue()).intValue();

        // The draw size is rounded to whole pixels because Drawable bounds are integers.
        int width = MathUtil.roundToInt(SizeValue.widthOf(drawScope.getSize()));
        int height = MathUtil.roundToInt(SizeValue.heightOf(drawScope.getSize()));

        Drawable drawable = this.drawable;

        drawable.setBounds(0, 0, width, height);

        try {
            // save, paired with the restore in finally, keeps the canvas state balanced even if
            // drawing throws.
            canvas.save();

            Canvas emptyCanvas = CanvasSupport.canvas;

            // The draw canvas must be a NativeCanvasWrapper, or this cast throws.
            NativeCanvasWrapper androidCanvas = (NativeCanvasWrapper) canvas;

            drawable.draw(androidCanvas.nativeCanvas);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public final void onRemembered() {
        Drawable.Callback value = (Drawable.Callback) this.callbackState.getValue();
        Drawable drawable = this.drawable;
        drawable.setCallback(value);
        // The second argument asks the drawable to restart its animation as it becomes visible.
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        // Clearing the callback stops the drawable from invalidating this painter after it leaves.
        drawable.setCallback(null);
    }

    @Override
    public final void onAbandoned() {
        // An abandoned painter gets the same cleanup as a forgotten one.
        onForgotten();
    }
}
