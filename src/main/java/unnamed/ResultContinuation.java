package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores its result and hands control back to its owner.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ResultContinuation(SuspendOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set on every resume; the lower bits are left for the owner.
        this.label |= Integer.MIN_VALUE;
        return owner.continueFrom(this);
    }
}
