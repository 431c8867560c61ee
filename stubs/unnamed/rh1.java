// Compile-only stand-in for an R8-renamed library internal (Compose lazy-list measure policy); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class rh1 implements ug1 {
    public rh1(wh1 state, boolean isVertical, g72 contentPadding, ic1 itemProvider, kf verticalArrangement,
            hf horizontalArrangement, a50 scope, ww0 graphicsContext, wf2 stickyHeaders, x4 horizontalAlignment,
            hl verticalAlignment) { throw new UnsupportedOperationException(); }
}
