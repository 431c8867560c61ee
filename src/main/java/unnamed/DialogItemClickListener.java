package unnamed;

import android.view.View;

// Per-option click handler. Asks the controller to apply the selected option,
// then dismisses the dialog.
public final class DialogItemClickListener implements View.OnClickListener {
    public final OptionsDialogState owner;
    public final int position;

    public DialogItemClickListener(OptionsDialogState owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OptionsController controller = owner.controller;

        int selected = owner.selectedIndex;
        String[] options = owner.options;
        // Picking the option that is already selected skips the controller call. The dialog is
        // dismissed either way.
        if (position != selected) {
            // position must be a valid index into options.
            OptionsController.selectOption(controller, options[position]);
        }

        controller.dialog.dismiss();
    }
}
