// Compile-only stand-in for an R8-renamed library internal (Compose graphics Painter); nothing the app runs reaches it.
package unnamed;

public abstract class PainterBase {
    public abstract long getIntrinsicSize();
    public abstract void applyAlpha(float alpha);
    public abstract void applyColorFilter(ColorFilterSpec colorFilter);
    public abstract void applyLayoutDirection(LayoutDirectionValue direction);
    public abstract void onDraw(DrawingScope scope);
}
