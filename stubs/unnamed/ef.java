// Stand-in for the R8-merged lambda class ef of PlayerUiHelpers.java, not a library: ef(changed) composes
// LoadingPlaceholder again; ef(0, 0) is the alignment argument of a spacedBy arrangement (not used: jf keeps the
// default).
package unnamed;

public final class ef implements kv0 {
    private final int changed;

    public ef(int changed) {
        this.changed = changed;
    }

    public ef(int kind, byte unused) {
        this.changed = 0;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PlayerUiHelpers.LoadingPlaceholder(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                yz.of(composer));
        return kotlin.Unit.INSTANCE;
    }
}
