package app.dorneren.async;

import android.view.View;

import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity;

/**
 * The drink history header: kind 0 is the date bar, which opens the calendar to pick another day;
 * kind 1 is the back icon.
 */
public final class DrinkHistoryClickListener implements View.OnClickListener {
    public final DrinkHistoryActivity activity;
    public final int kind;

    public DrinkHistoryClickListener(DrinkHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.showMode(activity.MODE_CALENDAR);
                return;
            case 1:
                activity.finish();
                return;
            default:
                throw new IllegalArgumentException("DrinkHistoryClickListener: no branch for kind " + kind);
        }
    }
}
