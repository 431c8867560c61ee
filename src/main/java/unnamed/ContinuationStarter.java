/*
 * Coroutine whose start is deferred. The constructor builds a continuation for block, with this
 * object as both receiver and completion. onStart resumes the intercepted continuation with the
 * unit value, so block runs only when the coroutine is started.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Coroutine whose continuation is created up front and resumed when it is started.
 */
public final class ContinuationStarter extends CoroutineBase {
    public final Continuation continuation;

    public ContinuationStarter(ParentContext parentContext, BinaryFunction block) {
        super(parentContext, false);
        this.continuation = EntryFactory.createCoroutine(this, this, block);
    }

    @Override
    public final void onStart() {
        Continuation continuation = this.continuation;
        try {
            // If starting throws, a WrappedException is unwrapped to its cause. The failure is
            // then reported through resumeWith and rethrown.
            ResumeSupport.resume(EntryFactory.intercepted(continuation), UnitValue.INSTANCE);
        } catch (Throwable th) {
            Throwable throwable = th;
            if (throwable instanceof WrappedException) {
                throwable = ((WrappedException) throwable).cause;
            }
            resumeWith(new FailureResult(throwable));
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it. The return type exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
