/* Stands in for kotlin's ContinuationImpl under the name R8 gave it in PlaylistContinuation and
 * CategoryLoadContinuation. */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
