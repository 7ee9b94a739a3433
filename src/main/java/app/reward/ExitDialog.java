package app.reward;

import app.dorneren.async.LoginInfoViewModel;

import com.renretro.beautify.collection.pets.R;

/**
 * Dialog on the exit_dialog layout; its close button dismisses it through ClickDispatcher kind 8.
 */
public final class ExitDialog extends AppDialogFragment {
    public final LoginInfoViewModel viewModel = ServiceLocator.provider.get(LoginInfoViewModel.class);
    /** The pet picked for the reminder; null until one is picked. */
    public ReminderSetting reminderSetting;

    public ExitDialog() {
        super(R.layout.exit_dialog);
    }
}
