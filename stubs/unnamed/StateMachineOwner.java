// Compile-only stand-in for an R8-renamed library internal (a suspend function owner); nothing the app runs reaches it.
package unnamed;

public interface StateMachineOwner {
    Object step(Object first, Object second, kotlin.coroutines.Continuation continuation);
}
