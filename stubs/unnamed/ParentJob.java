// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines Job); nothing the app runs reaches it.
package unnamed;

public interface ParentJob {
}
