// Compile-only stand-in for an R8-renamed library internal (Compose FontSynthesis); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class xs0 {
}
