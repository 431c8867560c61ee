// Compile-only stand-in for an R8-renamed library internal (a material3 control composable); nothing the app runs reaches it.
package unnamed;

public final class SecondaryControl {
    public static void render(ControlState state, ClickAction onClick, UiModifier modifier, boolean enabled, InteractionState interaction, ContentStyle colors, androidx.compose.runtime.Composer composer, int changed) { throw new UnsupportedOperationException(); }
}
