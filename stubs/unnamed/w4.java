// Stand-in for R8-renamed Compose alignment names of PlayerUiHelpers.java (w4), not a library: the real Alignment
// constants and BoxScope.align.
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * l TopStart, m TopCenter, n TopEnd, o CenterStart, p Center, q CenterEnd, s BottomCenter, t BottomEnd, u Top,
 * v CenterVertically, x Start, y CenterHorizontally, z End; B the BoxScope.
 */
public class w4 {
    public static mp S;
    public static final il l = new il(Alignment.Companion.getTopStart());
    public static final il m = new il(Alignment.Companion.getTopCenter());
    public static final il n = new il(Alignment.Companion.getTopEnd());
    public static final il o = new il(Alignment.Companion.getCenterStart());
    public static final il p = new il(Alignment.Companion.getCenter());
    public static final il q = new il(Alignment.Companion.getCenterEnd());
    public static final il s = new il(Alignment.Companion.getBottomCenter());
    public static final il t = new il(Alignment.Companion.getBottomEnd());
    public static final hl u = new hl(Alignment.Companion.getTop());
    public static final hl v = new hl(Alignment.Companion.getCenterVertically());
    public static final gl x = new gl(Alignment.Companion.getStart());
    public static final gl y = new gl(Alignment.Companion.getCenterHorizontally());
    public static final gl z = new gl(Alignment.Companion.getEnd());
    public static final w4 B = new w4();

    /** BoxScope.align. */
    public qv1 a(qv1 modifier, il alignment) {
        return new qv1(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifier.m, alignment.a));
    }
}
