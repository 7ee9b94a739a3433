package app.reward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Takes the pet picked for the drink reminder: stores it on the dialog and shows its label.
 */
public final class DrinkPetBinder extends Lambda implements Function1 {
    public final DrinkDialog dialog;
    public final DrinkWaterSetBinding binding;

    public DrinkPetBinder(DrinkDialog drinkDialog, DrinkWaterSetBinding dialogBinding) {
        super(1);
        this.dialog = drinkDialog;
        this.binding = dialogBinding;
    }

    @Override
    public Object invoke(Object obj) {
        ReminderSetting reminderSetting = (ReminderSetting) obj;
        Intrinsics.checkNotNullParameter(reminderSetting, "it");
        // The choice is stored first, so the saved setting and the shown label agree.
        dialog.config = reminderSetting;
        binding.pet.setText(reminderSetting.label);
        return Unit.INSTANCE;
    }
}
