// Compile-only stand-in for an R8-renamed library internal (kotlin Continuation); nothing the app runs reaches it.
package unnamed;

public interface Resumable extends kotlin.coroutines.Continuation<Object> {
}
