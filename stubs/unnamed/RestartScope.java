// Compile-only stand-in for an R8-renamed library internal (Compose runtime RecomposeScope); nothing the app runs reaches it.
package unnamed;

public final class RestartScope {
    public Object updateBlock;
}
