package app.dorneren.async;

import android.view.View;

import app.reward.ClickThrottle;

import com.renretro.dorneren.page.function.habit.add.AddHabitActivity;
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity;

/**
 * The add-habit screen's "add new" entry: opens the edit screen with no habit, so it starts from a
 * blank one.
 */
public final class AddClickListener implements View.OnClickListener {
    public final AddHabitActivity activity;

    public AddClickListener(AddHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are ignored so only one edit screen opens.
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        EditHabitActivity.start(activity, null);
    }
}
