// Compile-only stand-in for an R8-renamed library internal (kotlin Continuation).
package unnamed;

public interface e30 extends kotlin.coroutines.Continuation<Object> {
}
