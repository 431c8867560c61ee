/*
 * Base class whose clear() closes every AutoCloseable in its ViewModelImpl registry and then calls the
 * onCleared hook, which subclasses may override.
 */
package unnamed;

import java.util.Iterator;

public abstract class ClosingViewModel {

    public final ViewModelImpl closeables = new ViewModelImpl();

    public final void clear() {
        ViewModelImpl registry = this.closeables;
        // Flag isCleared makes the closing happen only once. A second clear skips it but still calls
        // onCleared. Keyed entries stay in their map, while the closeables set is emptied while the
        // lock is held.
        if (!registry.isCleared) {
            registry.isCleared = true;
            synchronized (registry.lock) {
                for (AutoCloseable autoCloseable : registry.keyToCloseables.values()) {
                    ViewModelImpl.closeWithRuntimeException(autoCloseable);
                }
                Iterator it = registry.closeables.iterator();
                while (it.hasNext()) {
                    ViewModelImpl.closeWithRuntimeException((AutoCloseable) it.next());
                }
                registry.closeables.clear();
            }
        }
        onCleared();
    }

    public void onCleared() {
    }
}
