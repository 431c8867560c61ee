// Stand-in for R8-minified kotlin.jvm.internal.Intrinsics (o91); hands on to the real one. Also M and L: the app's close and back icons.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class o91 {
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
}
