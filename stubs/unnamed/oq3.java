/* Stands in for androidx.lifecycle's ViewModelImpl (R8-renamed oq3): a = lock, b = keyed closeables,
 * c = closeables, d = isCleared, static a = closeWithRuntimeException (ClosingViewModel). */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class oq3 {
    public final Object a = new Object();
    public final Map<String, AutoCloseable> b = new LinkedHashMap<>();
    public final Set<AutoCloseable> c = new LinkedHashSet<>();
    public volatile boolean d;

    public static void a(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
