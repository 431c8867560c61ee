// Compile-only stand-in for an R8-renamed library internal (kotlin UInt); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class gm3 {
    public final int a;

    public gm3(int a) {
        this.a = a;
    }
}
