// Compile-only stand-in for an R8-renamed library internal (Compose Density); nothing the app runs reaches it.
package unnamed;

public interface gc0 {
    float b();

    float k();
}
