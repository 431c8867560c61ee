package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One-shot gate: open() is true the first time only.
 */
public final class SurfaceGate {
    public final int kind;
    public final AtomicBoolean used = new AtomicBoolean(false);

    public SurfaceGate(int kind) {
        this.kind = kind;
    }

    public boolean open() {
        return used.compareAndSet(false, true);
    }
}
