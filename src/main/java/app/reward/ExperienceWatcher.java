package app.reward;

import android.text.Editable;
import android.text.TextWatcher;

import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity;

/**
 * Watches the success page's experience note. The note itself is read from the field when the
 * page saves (HabitSuccessActivity.saveExperience), so typing changes nothing else.
 */
public final class ExperienceWatcher implements TextWatcher {
    public final HabitSuccessActivity activity;

    public ExperienceWatcher(HabitSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
