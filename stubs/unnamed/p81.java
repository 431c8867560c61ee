/* Stands in for R8's merged static helpers p81 (renamed); S is kotlin's throwOnFailure. b caches
 * PlayerOverlay.java's VolumeOff icon. */
package unnamed;

public final class p81 {
    public static y41 b;

    /** Compose LazyLayout (PlayerUiHelpers.java lazy-list copy); compile-only, nothing the app runs reaches it. */
    public static void a(ic1 itemProvider, qv1 modifier, Object prefetchState, ug1 measurePolicy, yz composer, int changed) {
        throw new UnsupportedOperationException();
    }

    /** Compose traverseDescendants (PlayerUiHelpers.java context-menu copy); compile-only, nothing the app runs reaches it. */
    public static void T(sb0 root, Object key, xg2 visitor) {
        throw new UnsupportedOperationException();
    }

    /** kotlin's throwOnFailure of a Result (PlaybackSyncCoroutine). */
    public static void S(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
