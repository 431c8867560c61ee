// Compile-only stand-in for an R8-renamed library internal (material3 stop indicator lambda); nothing the app runs reaches it.
package unnamed;

public final class ColorLambda {
    public ColorLambda(int mode, long color) { throw new UnsupportedOperationException(); }
}
