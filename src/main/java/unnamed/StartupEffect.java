// The app root's one-time start-up step (PlayerUiHelpers.PlaylistContent), the same as the TV's (BootstrapTask).
package unnamed;

public final class StartupEffect implements kv0 {
    private final BootstrapTask block;

    public StartupEffect(LoginViewModel vm, Object completion, int mode) {
        block = new BootstrapTask(vm, null, 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
    }
}
