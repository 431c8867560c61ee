/*
 * Acts as a coroutine cancellation handler that disposes each handle held in a fixed array of
 * entries. invoke ignores the cancellation cause and hands straight over to disposeAll.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements kotlinx.coroutines.CancelHandler {
    public final HandleEntry[] handles;

    public DisposeHandlersOnCancel(HandleEntry[] handles) {
        this.handles = handles;
    }

    @Override // kotlinx.coroutines.CancelHandler
    public final void invoke(Throwable th) {
        disposeAll();
    }

    public final void disposeAll() {
        HandleEntry[] handleEntryArr = this.handles;
        int length = handleEntryArr.length;
        for (int i = 0; i < length; i++) {
            kotlinx.coroutines.DisposableHandle disposable = handleEntryArr[i].disposable;
            // An entry whose disposable was never set throws an uninitialized-property exception,
            // which ends the loop before the entries after it are disposed.
            if (disposable == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("handle");
                throw null;
            }
            disposable.dispose();
        }
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }
}
