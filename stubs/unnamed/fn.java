// Compile-only stand-in for an R8-renamed library internal (a media3 long array queue); nothing the app runs reaches it.
package unnamed;

public class fn {
    public fn(int capacity, byte unused) { throw new UnsupportedOperationException(); }
}
