package unnamed;

/**
 * Scheduled task that runs a wrapped {@link Runnable}.
 */
public final class DelayedRunnable extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {
    public final Runnable task;

    public DelayedRunnable(long time, Runnable runnable) {
        super(time);
        this.task = runnable;
    }

    @Override
    public final void run() {
        // Runs on the calling thread, and exceptions from the task propagate.
        this.task.run();
    }

    // The parent's representation followed by the task.
    @Override
    public final String toString() {
        String base = super.toString();
        Runnable task = this.task;
        // No separator is inserted, so the task text follows the parent's text directly.
        return base + task;
    }
}
