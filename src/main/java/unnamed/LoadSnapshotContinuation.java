/*
 * Saved state of a suspended loadSnapshot call: the snapshot local and a label. invokeSuspend
 * stores the result and re-enters loadSnapshot with this object.
 */
package unnamed;

import com.dalretra.app.data.local.LibraryDiskSnapshot;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@code ContentRepository.loadSnapshot}.
 */
public final class LoadSnapshotContinuation extends ContinuationImpl {

    public LibraryDiskSnapshot snapshot;

    public int label;

    public final ContentRepository owner;

    public LoadSnapshotContinuation(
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
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSnapshot(this);
    }
}
