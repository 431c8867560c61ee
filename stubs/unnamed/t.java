// Stand-in for the R8-merged suspend lambda class t of PlayerUiHelpers.java, not a library: mode 17 revalidates the
// session each time the app is started again, mode 18 waits for the catalogue (PlaylistTasks.kt).
package unnamed;

import kotlin.jvm.functions.Function2;

/** LaunchedEffect blocks by mode. */
public final class t implements kv0 {
    private final Function2 block;

    public t(Object a, Object b, Object c, Object completion, int mode) {
        block = mode == 17 ? PlaylistTasksKt.revalidateOnStart((lz1) b, (LoginViewModel) c)
                : PlaylistTasksKt.awaitCatalogue((ContentRepository) b, (lz1) c);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke(scope, completion);
    }
}
