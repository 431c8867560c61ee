package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Default uncaught-exception handler on TV: writes the crash to the crash log, then hands it to
 * the handler that was there before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        CrashLogger.log(context, "crash thread=" + thread.getName() + " " + Log.getStackTraceString(error));
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
