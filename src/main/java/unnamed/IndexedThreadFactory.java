/*
 * Creates each thread as a daemon with the fixed name vlc-worker.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Names the VLC player's single worker thread.
 */
public final class IndexedThreadFactory implements ThreadFactory {
    public final int kind;

    public IndexedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "vlc-worker");
        // As a daemon, a still-running worker does not keep the JVM process alive.
        thread.setDaemon(true);
        return thread;
    }
}
