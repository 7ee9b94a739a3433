/*
 * A one-argument function that applies a chosen ReminderSetting to an exit dialog. It keeps the
 * setting on the dialog and shows its label in the dialog's reminder text.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ReminderSettingCallback extends Lambda implements Function1 {
    public final ExitDialog dialog;
    public final ExitDialogBinding binding;

    public ReminderSettingCallback(ExitDialog exitDialog, ExitDialogBinding dialogBinding) {
        // Arity 1 matches Function1.
        super(1);
        this.dialog = exitDialog;
        this.binding = dialogBinding;
    }

    @Override
    public Object invoke(Object obj) {
        ReminderSetting reminderSetting = (ReminderSetting) obj;
        // A null setting throws here, before the dialog changes.
        Intrinsics.checkNotNullParameter(reminderSetting, "it");
        dialog.reminderSetting = reminderSetting;
        binding.reminderText.setText(reminderSetting.label);
        return Unit.INSTANCE;
    }
}
