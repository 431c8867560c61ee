// Compile-only stand-in for an R8-renamed library internal (Compose ui PointerEvent); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class le2 {
    public java.util.List a;

    public android.view.InputEvent a() { throw new UnsupportedOperationException(); }
}
