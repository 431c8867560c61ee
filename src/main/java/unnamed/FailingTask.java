/*
 * Runs the call and always ends by throwing. A normal return becomes a CancelException, and any
 * throwable, including that one, is rethrown unchanged.
 */
package unnamed;

public final class FailingTask extends Task {
    public final Call call;

    public FailingTask(Call call) {
        this.call = call;
    }

    @Override
    public final void run() {
        try {
            call.execute();
            throw new CancelException();
        } catch (Throwable th) {
            // rethrow never returns normally, so this throw only satisfies the compiler.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
