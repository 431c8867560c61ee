// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines ChildHandleNode); nothing the app runs reaches it.
package unnamed;

public interface ChildLink extends HandleRef, JobLink {
}
