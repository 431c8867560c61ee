// Compile-only stand-in for an R8-renamed library internal (a Compose draw cache node); nothing the app runs reaches it.
package unnamed;

public interface mp {
    gc0 b();
}
