// Stand-in for the R8-renamed Compose Updater helpers (y61) of PlayerUiHelpers.java, not a library: G/u/C hand on to
// the real composer's apply; T, o and r are app pieces (LiveTvUi in LiveTvWidgets.kt).
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Node updates of the inlined layouts. */
public final class y61 {
    /** Updater.set: applies value to the current node when it is new or changed. */
    public static void G(yz composer, kc setter, Object value) {
        Object real = value instanceof z92 ? ((z92) value).m : value instanceof qv1 ? ((qv1) value).m
                : value instanceof wr1 ? ((wr1) value).p : value instanceof ww ? ((ww) value).p
                : value instanceof wq2 ? ((wq2) value).p : value;
        Composer c = composer.c;
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), real)) {
            c.updateRememberedValue(real);
            c.apply(real, setter.f);
        }
    }

    /** Sets the composite key hash when it is new or changed. */
    public static void u(yz composer, Integer hash, kc setter) {
        G(composer, setter, hash);
    }

    /** Updater.reconcile with the node check. */
    public static void C(yz composer, l6 check) {
        composer.c.apply(Unit.INSTANCE, (Function2) (node, unit) -> check.f.invoke(node));
    }

    /** TV focusable click (app). */
    public static qv1 T(qv1 modifier, pq2 shape, uu0 focused, uu0 onClick, long unfocusedColor) {
        return new qv1(LiveTvUi.tvFocusClick(modifier.m, shape.s, focused, onClick, unfocusedColor));
    }

    /** The lock-open icon (app). */
    public static y41 o() {
        return LiveTvUi.lockOpenIcon();
    }

    /** The picture-in-picture icon (app). */
    public static y41 r() {
        return LiveTvUi.pipIcon();
    }
}
