// Compile-only stand-in for an R8-renamed library internal (a Compose pinned handle); nothing the app runs reaches it.
package unnamed;

public interface yg1 {
    void a();

    void b();
}
