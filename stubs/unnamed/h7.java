// Stand-in for R8-renamed names of PlayerUiHelpers.java (h7), not a library: Arrangement.Top/Start, RectangleShape and
// Color(long) of the real Compose; g is the app's VLC overlay (VlcPlayerOverlay); for PlayerOverlay.java e is
// Arrangement.Center, and m (round icon button), p (level slider) and F (time label) are the app's.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;

/**
 * d Arrangement.Top, b Arrangement.Start, e Arrangement.Center, m RectangleShape, e(long) Color; g the VLC overlay,
 * m(icon, onClick) its round icon button, p its level slider, F its time label.
 */
public final class h7 {
    public static final hf e = new hf(Arrangement.INSTANCE.getCenter());
    public static final gf d = new gf(Arrangement.INSTANCE.getTop());
    public static final hf b = new hf(Arrangement.INSTANCE.getStart());
    public static final i11 m = new i11(RectangleShapeKt.getRectangleShape());

    public static void m(y41 icon, uu0 onClick, yz composer, int changed) {
        VlcPhoneKt.OverlayIconButton(icon.v, () -> {
            onClick.a();
            return Unit.INSTANCE;
        }, composer.c, 0);
    }

    public static void p(y41 icon, float value, wu0 onChange, qv1 modifier, yz composer, int changed) {
        VlcPhoneKt.LevelSlider(icon.v, value, level -> {
            onChange.invoke(level);
            return Unit.INSTANCE;
        }, modifier.m, composer.c, 0);
    }

    public static String F(long ms) {
        return TvShellController.Companion.formatTime(ms);
    }

    public static long e(long argb) {
        return ComposeJavaBridgeKt.argb(argb);
    }

    public static void g(String title, String subtitle, tr3 player, boolean buffering, String error, boolean playing,
            boolean showsControls, uu0 onClose, uu0 onTogglePlayback, boolean isLive, uu0 onPrevious, uu0 onNext,
            boolean hasPrevious, boolean hasNext, yz composer, int changed, int changed1) {
        VlcPhoneKt.VlcPlayerOverlay(title, subtitle, (VlcVideoPlayer) player, buffering, error, playing, showsControls, () -> {
            onClose.a();
            return Unit.INSTANCE;
        }, () -> {
            onTogglePlayback.a();
            return Unit.INSTANCE;
        }, isLive, onPrevious == null ? null : () -> {
            onPrevious.a();
            return Unit.INSTANCE;
        }, onNext == null ? null : () -> {
            onNext.a();
            return Unit.INSTANCE;
        }, hasPrevious, hasNext, composer.c, 0, 0);
    }
}
