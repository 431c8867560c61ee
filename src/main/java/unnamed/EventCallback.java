/*
 * Handles a dismiss event by running the optional onDismiss action, except on the first dismissal
 * of a show-once prompt, which only sets stateFlag. Other events are ignored.
 */
package unnamed;

public final class EventCallback implements wu0 {
    public final uu0 onDismiss;
    public final boolean skipIfActive;
    public final boolean showOnce;
    public final lz1 stateFlag;

    public EventCallback(boolean skipIfActive, boolean showOnce, uu0 onDismiss, lz1 stateFlag) {
        this.skipIfActive = skipIfActive;
        this.showOnce = showOnce;
        this.onDismiss = onDismiss;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        if (event instanceof DismissEvent) {
            // With skipIfActive false and showOnce true, the first dismiss sets stateFlag to true,
            // and the action runs from the second dismiss on.
            if (skipIfActive || !showOnce || ((Boolean) stateFlag.getValue()).booleanValue()) {
                uu0 action = onDismiss;
                if (action != null) {
                    action.a();
                }
            } else {
                stateFlag.setValue(Boolean.TRUE);
            }
        }
        return cn3.a;
    }
}
