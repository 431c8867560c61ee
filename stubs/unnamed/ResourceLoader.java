// Compile-only stand-in for an R8-renamed library internal (an unidentified loader); nothing the app runs reaches it.
package unnamed;

public interface ResourceLoader {
}
