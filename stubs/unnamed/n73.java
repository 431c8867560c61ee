// Stand-in for the R8-renamed kotlin SuspendLambda (n73), not a library: it is the real
// kotlin.coroutines.jvm.internal.SuspendLambda, with create taking the code's continuation type e30.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A suspend lambda whose create is written against e30; the runtime's create hands on to it. */
public abstract class n73 extends kotlin.coroutines.jvm.internal.SuspendLambda implements e30 {
    public n73(int arity, e30 completion) {
        super(arity, completion);
    }

    public abstract e30 create(Object value, e30 completion);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, completion instanceof e30 ? (e30) completion : new Ref((Continuation<Object>) completion));
    }

    /** The runtime's completion in the code's type. */
    static final class Ref implements e30 {
        final Continuation<Object> completion;

        Ref(Continuation<Object> completion) {
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}
