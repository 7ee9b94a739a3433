/*
 * Closes the pet that AddToActivityClickListener opened, rebuilding its tag from the activity's
 * simple class name; nothing happens when no pet is selected or none is shown under that tag.
 */
package common.core.app.pet.test;

import android.view.View;

import com.renretro.dorneren.pet.test.PetTestActivity;

/**
 * Closes the selected pet shown over the whole test screen.
 */
public final class DismissActivityClickListener implements View.OnClickListener {
    public final PetTestActivity activity;

    public DismissActivityClickListener(PetTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PetTestWindows.dismiss(activity.selectedPet, activity.getClass().getSimpleName());
    }
}
