// Compile-only stand-in for an R8-renamed library internal (Compose Modifier.Node); nothing the app runs reaches it.
package unnamed;

public class ChainNode {
    public ChainNode self, child;
    public int kinds, aggregateKinds;
}
