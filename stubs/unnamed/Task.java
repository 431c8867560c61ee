// Compile-only stand-in for an R8-renamed library internal (a task base); nothing the app runs reaches it.
package unnamed;

public abstract class Task implements Runnable {
}
