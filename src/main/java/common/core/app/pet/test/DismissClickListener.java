package common.core.app.pet.test;

import android.view.View;

import com.renretro.dorneren.pet.test.PetTestActivity;

/**
 * Closes the selected pet's desktop overlay and the one in the show_platform frame.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final PetTestActivity activity;

    public DismissClickListener(PetTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PetTestWindows.dismiss(activity.selectedPet, null);
        PetTestWindows.dismiss(activity.selectedPet, "PetTestView");
    }
}
