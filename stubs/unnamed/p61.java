// Stand-in for R8-renamed names (p61): y is a compile-only library internal (nothing the app runs reaches it); c, d, e, E, o, r are the app's picture-in-picture pieces of PlayerUiHelpers.java; the field d caches PlayerOverlay.java's WbSunny icon.
package unnamed;

public final class p61 {
    public static y41 d;

    public static java.util.List y(b13 from, int index, b13 to, boolean a, boolean b, boolean c) { throw new UnsupportedOperationException(); }

    /** Picture-in-picture transport actions (previous, play/pause, next) of the player. */
    public static void c(boolean isPlaying, boolean hasPrevious, boolean hasNext, uu0 onPrevious, uu0 onToggle, uu0 onNext,
            yz composer, int changed) {
        PhonePlayersKt.PipActions(isPlaying, hasPrevious, hasNext, onPrevious, onToggle, onNext, composer.c, 0);
    }

    /** Lets the activity enter picture-in-picture by itself while enabled. */
    public static void d(int a, int b, int c, yz composer, boolean enabled) {
        PhonePlayersKt.AutoEnterPip(enabled, composer.c, 0);
    }

    /** Runs onPause when the host pauses outside picture-in-picture. */
    public static void e(uu0 onPause, yz composer, int changed) {
        PhonePlayersKt.OnPauseEffect(onPause, composer.c, 0);
    }

    /** Whether the activity is in picture-in-picture now. */
    public static boolean E(yz composer) {
        return PhonePlayersKt.rememberInPictureInPicture(composer.c, 0);
    }

    public static android.app.Activity o(android.content.Context context) {
        return PhonePlayersKt.findActivity(context);
    }

    public static y41 r() {
        return LiveTvUi.lockIcon();
    }

    /** Compile-only (Color.copy(alpha) of TextStyles.java); nothing the app runs reaches it. */
    public static long x(float alpha, long color) { throw new UnsupportedOperationException(); }
}
