// Compile-only stand-in for an R8-renamed library internal (Compose foundation MutableInteractionSource); nothing the app runs reaches it.
package unnamed;

public final class InteractionState {
}
