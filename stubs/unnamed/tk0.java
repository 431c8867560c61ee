// Compile-only stand-in for an R8-renamed library internal (a media3 frame tracker); nothing the app runs reaches it.
package unnamed;

public class tk0 {
    public tk0() { throw new UnsupportedOperationException(); }
}
