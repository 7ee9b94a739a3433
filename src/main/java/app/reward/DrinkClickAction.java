package app.reward;

import android.content.Intent;

import com.renretro.dorneren.page.function.drink.DrinkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The drink tile's action once the user has a pet: the drink page when the drink settings are
 * saved, else the settings dialog, as the main screen's "function_drink" relocation does.
 */
public final class DrinkClickAction extends Lambda implements Function0 {

    public final FunctionsFragment owner;

    public DrinkClickAction(FunctionsFragment functionsFragment) {
        super(0);
        this.owner = functionsFragment;
    }

    @Override
    public Object invoke() {
        if (AppPrefs.isDrinkWaterSet()) {
            UpdateTaskKt.reportTaskCompletedIfNeed("bg_task_012");
            Intent intent = new Intent(owner.requireContext(), DrinkActivity.class);
            intent.putExtra("from", "home");
            owner.requireActivity().startActivity(intent);
        } else {
            // Shown on the main screen, whose "start_act" listener opens the drink page once the
            // settings are saved.
            new DrinkDialog().show(owner.requireActivity().getSupportFragmentManager(), "MainActivity");
        }
        return Unit.INSTANCE;
    }
}
