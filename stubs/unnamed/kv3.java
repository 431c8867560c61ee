// Stand-in for R8-minified kotlin.collections.CollectionsKt list builders (kv3.s = createListBuilder,
// kv3.l = build) and listOfNotNull (kv3.I).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class kv3 {
    /** checkRadix of kotlin.text, for PlayerUiHelpers.java. */
    public static int o(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /** isDispatchNeeded of a dispatcher (PlayerUiHelpers.java); compile-only, nothing the app runs reaches it. */
    public static boolean W(t40 dispatcher, r40 context) {
        throw new UnsupportedOperationException();
    }

    public static sl1 s() {
        return new sl1();
    }

    public static List l(sl1 builder) {
        return Collections.unmodifiableList(builder);
    }

    public static java.util.ArrayList I(Object[] elements) {
        return kotlin.collections.ArraysKt.filterNotNullTo(elements, new java.util.ArrayList());
    }
}
