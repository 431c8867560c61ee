// Compile-only stand-in for an R8-renamed library internal (Compose foundation WindowInsets); nothing the app runs reaches it.
package unnamed;

public interface InsetsSource {
    int getBottom(ScreenDensity density);
    int getTop(ScreenDensity density);
    int getRight(ScreenDensity density, DirectionMode direction);
    int getLeft(ScreenDensity density, DirectionMode direction);
}
