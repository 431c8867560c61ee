// Stand-in for the R8-renamed suspend lambda ep1 of PlayerUiHelpers.java, not a library: reacts to the login screen
// being forced open (PlaylistTasks.kt).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ep1 implements kv0 {
    private final Function2 block;

    public ep1(AppNavigator auth, LoginViewModel vm, lz1 showLogin, Object completion) {
        block = PlaylistTasksKt.onShowLogin(vm, showLogin);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke(scope, completion);
    }
}
