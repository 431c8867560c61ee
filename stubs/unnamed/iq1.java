// Stand-in for the R8-renamed lambda iq1 of PlayerUiHelpers.java, not a library: the catalogue set-up's onDone (mode 6)
// marks the set-up done and the catalogue ready.
package unnamed;

public final class iq1 implements uu0 {
    private final LoginViewModel vm;
    private final lz1 ready;

    public iq1(LoginViewModel vm, lz1 ready, int mode) {
        this.vm = vm;
        this.ready = ready;
    }

    @Override
    public Object a() {
        vm.A.b = true;
        ready.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
