/*
 * Shows the selected pet inside the show_platform frame under the place PetTestView;
 * DismissClickListener closes it with that same place, so the two strings must stay equal.
 */
package common.core.app.pet.test;

import android.view.View;

import com.renretro.dorneren.pet.test.PetTestActivity;

/**
 * Shows the selected pet inside the test screen's show_platform frame.
 */
public final class AddToViewClickListener implements View.OnClickListener {
    public final PetTestActivity activity;

    public AddToViewClickListener(PetTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PetTestWindows.show(activity, activity.selectedPet, activity.binding.showPlatform, "PetTestView");
    }
}
