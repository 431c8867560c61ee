/*
 * Dismisses the stored dialog and returns UnitValue.INSTANCE. Both branches do exactly this,
 * whatever the mode.
 */
package unnamed;

import android.app.Dialog;

/**
 * Dismisses a dialog when invoked.
 */
public final class DismissAction implements NullaryFunction {
    public final int mode;
    public final Dialog dialog;

    public DismissAction(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            UnitValue unit = UnitValue.INSTANCE;
            Dialog dialog = this.dialog;
            // Each invocation calls dismiss again, even on a dialog that was already dismissed.
            dialog.dismiss();
            return unit;
        }
        UnitValue unit2 = UnitValue.INSTANCE;
        Dialog dialog2 = this.dialog;
        dialog2.dismiss();
        return unit2;
    }
}
