/* Stands in for kotlin's ContinuationImpl under the name R8 gave it in PlaylistContinuation and
 * CategoryLoadContinuation; the same concept as ContinuationFrame (D-fragments §2), so it extends it. */
package unnamed;

public abstract class ContinuationBase extends ContinuationFrame {
    public ContinuationBase(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
