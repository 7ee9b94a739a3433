package app.reward;

import android.view.View;

import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity;

/**
 * Click on a habit row's action. kind 16: the edit button opens EditHabitActivity for the habit.
 */
public final class ItemActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ItemActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16: {
                Habit habit = (Habit) this.target;
                // Fast repeated taps are dropped, so only one edit screen opens.
                if (!ClickThrottle.isFastClick(view)) {
                    EditHabitActivity.start(view.getContext(), habit);
                }
                return;
            }
        }
    }
}
