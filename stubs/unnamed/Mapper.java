// Compile-only stand-in for an R8-renamed library internal (a merged class's interface (media3 Bundleable/Function)); nothing the app runs reaches it.
package unnamed;

public interface Mapper {
    Object apply(Object value);
}
