// Stand-in for the R8-merged suspend lambda class sn of PlayerUiHelpers.java, not a library: mode 2 is the app
// root's reaction to a change of loading, login or forced-login state (PlaylistTasks.kt).
package unnamed;

import com.dalretra.app.data.local.AppSettingsStore;

import kotlin.jvm.functions.Function2;

public final class sn implements kv0 {
    private final Function2 block;

    public sn(Object a, Object b, Object c, Object d, Object e, Object completion, int mode) {
        // Mode 1: the live TV screen starts the selected channel's stream (LiveTvTasks.kt).
        block = mode == 1 ? (Function2) LiveTvTasksKt.startStream((tr3) a, (ContentRepository) b, (AppSettingsStore) c, (lz1) d,
                (lz1) e) : PlaylistTasksKt.route((LoginViewModel) a, (a43) c, (a43) d, (a43) e);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke(scope, completion);
    }
}
