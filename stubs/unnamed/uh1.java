// Compile-only stand-in for an R8-renamed library internal (a media3 frame clock); nothing the app runs reaches it.
package unnamed;

public interface uh1 {
}
