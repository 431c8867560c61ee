// Compile-only stand-in for an R8-renamed library internal (Compose DelegatingNode); nothing the app runs reaches it.
package unnamed;

public class DelegatorNode extends ChainNode {
    public ChainNode firstDelegate;
}
