/*
 * Continuation frame that stores the resumed result, sets the sign bit of label while keeping its
 * lower bits, and re-enters the SuspendTask's execute with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public final SuspendTask stateMachine;
    public int label;
    public Object result;
    public SuspendTask owner;

    public TaskContinuation(SuspendTask task, ContinuationImpl frame) {
        super(frame);
        this.stateMachine = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.execute(this);
    }
}
