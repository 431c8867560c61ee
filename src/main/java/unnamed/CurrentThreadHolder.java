package unnamed;

public abstract class CurrentThreadHolder {

    public static final ThreadLocal current = new ThreadLocal();

    /**
     * Creates one BlockingEventLoop per thread on first use and returns that same instance on
     * later calls from that thread.
     */
    public static kotlinx.coroutines.EventLoop get() {
        ThreadLocal threadLocal = current;
        kotlinx.coroutines.EventLoop result = (kotlinx.coroutines.EventLoop) threadLocal.get();
        if (result == null) {
            result = new kotlinx.coroutines.BlockingEventLoop(Thread.currentThread());
            threadLocal.set(result);
        }
        return result;
    }
}
