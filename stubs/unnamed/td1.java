// Compile-only stand-in for an R8-renamed library internal (Compose LayoutCoordinates); nothing the app runs reaches it.
package unnamed;

public interface td1 {
    long M();

    long u(td1 source, long position);
}
