/*
 * Reacts to lifecycle events for one of two targets chosen by kind. Kind 0 sets a boolean state to
 * true on stop, but only while ta2.g() is false. Other kinds set holder flag h to true on start
 * and to false on stop.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                lz1 state = (lz1) obj;
                if (event == Lifecycle.Event.ON_STOP && !ta2.g()) {
                    state.setValue(Boolean.TRUE);
                }
                break;
            default:
                hs2 holder = (hs2) obj;
                // Only start and stop change h. Any other event leaves it as it was.
                if (event == Lifecycle.Event.ON_START) {
                    holder.h = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    holder.h = false;
                }
                break;
        }
    }
}
