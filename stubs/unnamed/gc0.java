// Stand-in for an R8-renamed Compose Density (gc0): b density, k font scale; t0 (toDp of pixels) is what the live TV
// screen reads through LocalDensity (ComposeJavaBridge.kt DensityRef).
package unnamed;

public interface gc0 {
    float b();

    float k();

    default float t0(int px) {
        return px / b();
    }
}
