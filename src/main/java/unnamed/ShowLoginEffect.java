// The app root's reaction to the login screen being forced open (PlayerUiHelpers.PlaylistContent; PlaylistTasks.kt).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ShowLoginEffect implements kv0 {
    private final Function2 block;

    public ShowLoginEffect(AppNavigator auth, LoginViewModel vm, lz1 showLogin, Object completion) {
        block = PlaylistTasksKt.onShowLogin(vm, showLogin);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke(scope, completion);
    }
}
