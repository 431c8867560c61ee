// Compile-only stand-in for an R8-renamed library internal (an unknown library coroutine, PlaybackSyncCoroutine kind 4); nothing the app runs reaches it.
package unnamed;

public final class ScopedBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ScopedBlock(we2 owner, ja3 source, e30 continuation, int kind) { throw new UnsupportedOperationException(); }

    @Override
    public Object invoke(Object scope, Object continuation) { throw new UnsupportedOperationException(); }
}
