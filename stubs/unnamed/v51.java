// Compile-only stand-in for an R8-renamed library internal (the when-mapping of android.text.Layout.Alignment); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class v51 {
    public static int[] $SwitchMap$android$text$Layout$Alignment;
}
