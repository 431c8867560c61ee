// Compile-only stand-in for an R8-renamed library internal (Compose runtime SlotReader); nothing the app runs reaches it.
package unnamed;

public final class x03 {
}
