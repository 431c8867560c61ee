// Stand-in for R8-renamed Compose runtime names of PlayerUiHelpers.java (l81), not a library: mutableStateOf and
// rememberUpdatedState hand on to the real runtime; b (main screen) and O (VLC player) are the app's.
package unnamed;

/** I mutableStateOf, N rememberUpdatedState, b the main screen, O rememberVlcPlayer; w the PlayArrow icon. */
public final class l81 {
    public static y41 w() {
        return new y41(androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static lz1 I(Object value) {
        return new MutableRef(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static lz1 N(Object value, yz composer) {
        return ComposeJavaBridgeKt.updatedState(value, composer.c, 0);
    }

    public static void b(LoginViewModel vm, ContentRepository catalog, yz composer, int changed) {
        PhoneScreensKt.MainScreen(vm, catalog, composer.c, 0);
    }

    public static tr3 O(boolean enabled, yz composer) {
        return VlcPhoneKt.rememberVlcPlayer(enabled, composer.c, 0);
    }
}
