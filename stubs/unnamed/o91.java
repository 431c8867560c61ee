// Stand-in for R8-minified kotlin.jvm.internal.Intrinsics (o91); hands on to the real one. Also M and L: the app's close and back icons;
// f0 rememberScrollState and q0 verticalScroll of the real foundation (PlayerOverlay.java); ChannelDetailContent: the app's phone browse
// screen (PhoneScreens.kt BrowseScreen).
package unnamed;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.local.DownloadCoordinator;
import com.dalretra.app.data.local.FavoritesStore;
import com.dalretra.app.data.local.ParentalControlStore;
import com.dalretra.app.data.local.PlaybackProgressStore;
import kotlin.jvm.internal.Intrinsics;

public final class o91 {
    public static Object f0(yz composer) {
        return ComposeJavaBridgeKt.scrollState(composer.c, 0);
    }

    public static qv1 q0(qv1 modifier, Object scrollState) {
        return Mods.verticalScroll(modifier, scrollState);
    }

    /** compare(char, int) of PlayerUiHelpers.java (kotlin Intrinsics.compare). */
    public static int y(char a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static boolean p(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void n0(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static y41 M() {
        return LiveTvUi.closeIcon();
    }

    public static y41 L() {
        return LiveTvUi.backIcon();
    }

    public static void ChannelDetailContent(ContentRepository catalog, AppSettingsStore settings, FavoritesStore favorites,
            PlaybackProgressStore progress, ParentalControlStore parental, DownloadCoordinator downloads, wu0 onBack,
            wu0 onSelect, uu0 openSettings, wu0 onScroll, boolean isLandscape, ab2 navigationState, yz composer, int changed) {
        PhoneScreensKt.BrowseScreen(catalog, settings, favorites, progress, parental, downloads, onBack, onSelect, openSettings,
                onScroll, isLandscape, navigationState, composer.c, 0, 0);
    }
}
