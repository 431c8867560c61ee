/*
 * Continuation state for FlowCalls.execute: resuming stores the result, sets the sign bit of label
 * and re-enters execute with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCallContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowSource flow;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FlowCalls.execute(null, this);
   }

   public FlowCallContinuation(e30 completion) {
      super(completion);
   }
}
