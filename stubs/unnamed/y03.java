// Compile-only stand-in for an R8-renamed library internal (Compose SlotTable); nothing the app runs reaches it.
package unnamed;

public class y03 {
    public b13 e() { throw new UnsupportedOperationException(); }
}
