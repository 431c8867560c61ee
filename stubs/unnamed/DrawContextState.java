// Compile-only stand-in for an R8-renamed library internal (Compose DrawContext); nothing the app runs reaches it.
package unnamed;

/**
 * Every accessor here throws; Compose's DrawContext stores and returns its canvas, size, density
 * and direction.
 */
public class DrawContextState {
    public Object layer;

    public DrawCanvas getCanvas() { throw new UnsupportedOperationException(); }

    public DensityInfo getDensityInfo() { throw new UnsupportedOperationException(); }

    public LayoutDir getLayoutDirection() { throw new UnsupportedOperationException(); }

    public long getSize() { throw new UnsupportedOperationException(); }

    public void setDensity(DensityInfo density) { throw new UnsupportedOperationException(); }

    public void setLayoutDirection(LayoutDir direction) { throw new UnsupportedOperationException(); }

    public void setCanvas(DrawCanvas canvas) { throw new UnsupportedOperationException(); }

    public void setSize(long size) { throw new UnsupportedOperationException(); }
}
