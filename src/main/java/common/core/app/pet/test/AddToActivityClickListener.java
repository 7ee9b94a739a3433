package common.core.app.pet.test;

import android.view.View;

import com.renretro.dorneren.pet.test.PetTestActivity;

/**
 * Shows the selected pet over the whole test screen, in its content view.
 */
public final class AddToActivityClickListener implements View.OnClickListener {
    public final PetTestActivity activity;

    public AddToActivityClickListener(PetTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PetTestWindows.show(activity, activity.selectedPet, activity.findViewById(android.R.id.content), activity.getClass().getSimpleName());
    }
}
