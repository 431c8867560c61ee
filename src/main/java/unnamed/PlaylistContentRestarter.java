// The restart block of PlayerUiHelpers.PlaylistContent: composes PlaylistContent again.
package unnamed;

public final class PlaylistContentRestarter implements kv0 {
    private final LoginViewModel vm;
    private final AppNavigator auth;
    private final int changed;

    public PlaylistContentRestarter(LoginViewModel vm, AppNavigator auth, int changed, int mode) {
        this.vm = vm;
        this.auth = auth;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PlayerUiHelpers.PlaylistContent(vm, auth, yz.of(composer),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
