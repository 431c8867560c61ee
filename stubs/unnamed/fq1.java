// Stand-in for the R8-renamed suspend lambda fq1 of PlayerUiHelpers.java, not a library: the app root's one-time
// start-up step, the same as the TV's (BootstrapTask).
package unnamed;

public final class fq1 implements kv0 {
    private final BootstrapTask block;

    public fq1(LoginViewModel vm, Object completion, int mode) {
        block = new BootstrapTask(vm, null, 0);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return block.invoke((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
    }
}
