// Compile-only stand-in for an R8-renamed library internal (Compose MutableState); nothing the app runs reaches it.
package unnamed;

public interface lz1 extends androidx.compose.runtime.MutableState<Object> {
}
