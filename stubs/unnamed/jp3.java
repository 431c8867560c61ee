// Compile-only stand-in for an R8-renamed library internal (a media3 frame listener); nothing the app runs reaches it.
package unnamed;

public interface jp3 {
}
