package common.core.app.pet.test;

import android.view.View;

import com.renretro.dorneren.pet.test.PetTestActivity;

/**
 * The test screen's add button: shows the selected pet as a desktop overlay.
 */
public final class AddClickListener implements View.OnClickListener {
    public final PetTestActivity activity;

    public AddClickListener(PetTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PetTestWindows.show(activity, activity.selectedPet, null, null);
    }
}
