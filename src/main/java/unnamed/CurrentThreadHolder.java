package unnamed;

public abstract class CurrentThreadHolder {

    public static final ThreadLocal current = new ThreadLocal();

    /**
     * Creates one BlockingThreadLoop per thread on first use and returns that same instance on
     * later calls from that thread.
     */
    public static ThreadLoop get() {
        ThreadLocal threadLocal = current;
        ThreadLoop result = (ThreadLoop) threadLocal.get();
        if (result == null) {
            result = new BlockingThreadLoop(Thread.currentThread());
            threadLocal.set(result);
        }
        return result;
    }
}
