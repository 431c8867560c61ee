// Compile-only stand-in for an R8-renamed library internal (Compose animation TargetBasedAnimation); nothing the app runs reaches it.
package unnamed;

public final class x83 {
    public x83(u61 spec, Object converter, Float initial, Float target, Object velocity) { throw new UnsupportedOperationException(); }
}
