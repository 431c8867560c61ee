// Stand-in for R8-renamed app names of PlayerUiHelpers.java (a71), not a library: e is the login screen, l the PIN
// sheet, U the TV key modifier (the app's own, in src/main/java/unnamed).
package unnamed;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.local.ParentalControlStore;

public final class a71 {
    public static void e(LoginViewModel vm, AppNavigator auth, yz composer, int changed) {
        PhoneScreensKt.LoginScreen(vm, auth, composer.c, 0);
    }

    /** The parental PIN sheet; onUnlocked runs after the right PIN. */
    public static void l(AppSettingsStore settings, ParentalControlStore parental, uu0 onDismiss, uu0 onUnlocked, yz composer,
            int changed) {
        PhoneWidgetsKt.ParentalPinGateSheet(settings, parental, () -> {
            onDismiss.a();
            return kotlin.Unit.INSTANCE;
        }, () -> {
            onUnlocked.a();
            return kotlin.Unit.INSTANCE;
        }, composer.c, 0);
    }

    /** Focus requester plus a key handler that gets the key event. */
    public static qv1 U(gr0 focusRequester, wu0 onKey) {
        return new qv1(LiveTvUi.keyHandler(focusRequester.r, onKey));
    }
}
