// Compile-only stand-in for an R8-renamed library internal (kotlin Lazy); nothing the app runs reaches it.
package unnamed;

public interface LazyHolder {
    Object getValue();
}
