package app.reward;

import com.renretro.beautify.collection.pets.R;

/**
 * Dialog on the exit_dialog layout; its close button dismisses it through ClickDispatcher kind 8.
 */
public final class ExitDialog extends AppDialogFragment {

    public ExitDialog() {
        super(R.layout.exit_dialog);
    }
}
