// Stand-in for the R8-merged lambda class o of PlayerUiHelpers.java, not a library: mode 25 is the app root's
// lifecycle observer effect (PlaylistTasks.kt).
package unnamed;

/** DisposableEffect bodies by mode. */
public final class o implements wu0 {
    private final int mode;
    private final Object a;
    private final Object b;

    public o(int mode, Object a, Object b) {
        this.mode = mode;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object scope) {
        // Mode 19: VideoPlayer's playing state follows the ExoPlayer (LiveTvTasks.kt).
        if (mode == 19) {
            return LiveTvTasksKt.observePlaying((androidx.compose.runtime.DisposableEffectScope) scope,
                    (androidx.media3.exoplayer.ExoPlayer) a, (lz1) b);
        }
        return PlaylistTasksKt.observeStarted((androidx.compose.runtime.DisposableEffectScope) scope, (ok1) a, (lz1) b);
    }
}
