package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that keeps a state holder and a target between steps of its owner.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public StateHolder state;
    public AbstractArityLambda target;
    public Object result;
    public int label;
    public final StateMachineOwner owner;

    public SuspendContinuation(StateMachineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set on every resume; the lower bits are left to the owner.
        this.label |= Integer.MIN_VALUE;
        // On resume the first two arguments are always null; state and target travel in this
        // frame's fields.
        return owner.step(null, null, this);
    }
}
