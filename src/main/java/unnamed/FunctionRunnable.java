/*
 * Adapts a uu0 action to Runnable; run calls its a() and drops whatever it returns.
 */
package unnamed;

/**
 * Runs a posted main-thread action.
 */
public final class FunctionRunnable implements Runnable {
    public final int kind;
    public final uu0 action;

    public FunctionRunnable(int kind, uu0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        action.a();
    }
}
