// Compile-only stand-in for an R8-renamed library internal (Compose KeyframesSpec config, as KeyframesConfig under ValueFactory's name); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class KeyframeSpec extends KeyframesConfig {
}
