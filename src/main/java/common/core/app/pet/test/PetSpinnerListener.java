package common.core.app.pet.test;

import android.view.View;
import android.widget.AdapterView;

import com.renretro.dorneren.pet.test.PetTestActivity;

import java.util.List;

/**
 * Keeps the test screen's selected pet in step with its spinner; names is the spinner's own list.
 */
public final class PetSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final PetTestActivity activity;
    public final List<String> names;

    public PetSpinnerListener(PetTestActivity activity, List<String> names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPet = names.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.selectedPet = null;
    }
}
