// Compile-only stand-in for an R8-renamed library internal (Compose ImageBitmap); nothing the app runs reaches it.
package unnamed;

public interface ImageData {
}
