// Compile-only stand-in for an R8-renamed library internal (an ISO-BMFF box); nothing the app runs reaches it.
package unnamed;

public interface gj {
    int getType();
}
