/*
 * Adapts a two-argument call into one host.run call that passes the stored action, the first
 * argument as the composer, and the flags from PlayerUiHelpers.updateChangedFlags(7). The second
 * argument only has to be an Integer, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;

public final class ActionInvoker implements Function2 {
    public final int kind;
    public final ActionHost host;
    public final Callback action;

    public ActionInvoker(ActionHost actionHost, Callback callback, int changed, int kind) {
        this.kind = kind;
        this.host = actionHost;
        this.action = callback;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Callback action = this.action;
        ActionHost host = this.host;
        // These casts make a wrong argument fail before host.run is reached: a non-ComposeHost
        // first argument or a non-Integer second throws ClassCastException.
        ComposeHost composer = (ComposeHost) obj;
        ((Integer) obj2).getClass();
        // Both kinds make the same call with the flags from updateChangedFlags(7).
        switch (kind) {
            case 0:
                host.run(action, composer, PlayerUiHelpers.updateChangedFlags(7));
                return unit;
            default:
                host.run(action, composer, PlayerUiHelpers.updateChangedFlags(7));
                return unit;
        }
    }
}
