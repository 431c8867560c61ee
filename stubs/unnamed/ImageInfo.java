// Compile-only stand-in for an R8-renamed library internal (a Compose image placeholder value); nothing the app runs reaches it.
package unnamed;

public final class ImageInfo {
}
