/*
 * Base class whose clear() closes every AutoCloseable in its oq3 registry and then calls the
 * onCleared hook, which subclasses may override.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class ClosingViewModel {

    public final oq3 closeables = new oq3();

    public final void clear() {
        oq3 registry = this.closeables;
        // Flag d makes the closing happen only once. A second clear skips it but still calls
        // onCleared. Keyed entries in b stay in their map, while list c is emptied while lock a is
        // held.
        if (!registry.d) {
            registry.d = true;
            synchronized (registry.a) {
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) registry.b.values()) {
                    oq3.a(autoCloseable);
                }
                Iterator it = registry.c.iterator();
                while (it.hasNext()) {
                    oq3.a((AutoCloseable) it.next());
                }
                registry.c.clear();
            }
        }
        onCleared();
    }

    public void onCleared() {
    }
}
