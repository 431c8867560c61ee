// Compile-only stand-in for an R8-renamed library internal (an unidentified payload type); nothing the app runs reaches it.
package unnamed;

public class kt0 {
}
