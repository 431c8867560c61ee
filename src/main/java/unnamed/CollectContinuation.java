/*
 * Holds the saved locals and the resume label of a suspended fetchPage call. Resuming re-enters
 * fetchPage with this object so the call can continue from the stored label and fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@code ContentRepository.fetchPage}.
 */
public final class CollectContinuation extends ContinuationImpl {

    public int label;
    public int index;
    public List items;
    public int count;
    public List list;
    public Iterator iterator;
    public Map map;
    public final ContentRepository owner;

    public CollectContinuation(
            ContentRepository owner,
            ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits. It then calls fetchPage again with
        // 0, null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(0, null, this);
    }
}
