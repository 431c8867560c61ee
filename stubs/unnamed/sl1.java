// Stand-in for R8-minified kotlin.collections.builders.ListBuilder (sl1).
package unnamed;

import java.util.ArrayList;

public final class sl1 extends ArrayList<Object> {
}
