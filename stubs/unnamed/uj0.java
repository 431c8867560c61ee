// Stand-in for R8-minified kotlin.collections.EmptyList (uj0.k): the empty immutable list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class uj0 {
    public static final List k = Collections.emptyList();
}
