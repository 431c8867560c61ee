// Stand-in for R8-minified kotlin.collections.CollectionsKt list builders (kv3.s = createListBuilder,
// kv3.l = build) and listOfNotNull (kv3.I).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class kv3 {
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
