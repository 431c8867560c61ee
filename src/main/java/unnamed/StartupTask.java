/*
 * Runs startup initialization off the calling thread. Action 0 hands a copy with action 1 to a new
 * executor, and any other action calls StartupInitializer.initialize with the defaults.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final Context appContext;
    public final int action;

    public StartupTask(Context applicationContext, int action) {
        this.action = action;
        this.appContext = applicationContext;
    }

    @Override
    public final void run() {
        int action = this.action;
        Context context = appContext;
        switch (action) {
            case 0:
                // Re-post the work as action 1 on a single background thread
                LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // With core size 0, at most one thread and a 0 ms keep-alive, the executor starts
                // a single worker for this task, and that worker ends as soon as the queue is
                // empty.
                new ThreadPoolExecutor(0, 1, 0, timeUnit, linkedBlockingQueue).execute(new StartupTask(context, 1));
                return;
            default:
                StartupCallback callback = new StartupCallback(2);
                StartupInitializer.initialize(context, callback, StartupInitializer.defaults, false);
                return;
        }
    }
}
