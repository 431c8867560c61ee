// The catalogue set-up's onDone (mode 6) in PlayerUiHelpers.PlaylistContent: marks the set-up done and the catalogue
// ready.
package unnamed;

public final class CatalogSetupDone implements uu0 {
    private final LoginViewModel vm;
    private final lz1 ready;

    public CatalogSetupDone(LoginViewModel vm, lz1 ready, int mode) {
        this.vm = vm;
        this.ready = ready;
    }

    @Override
    public Object a() {
        vm.getNavigationState().setupDone = true;
        ready.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
