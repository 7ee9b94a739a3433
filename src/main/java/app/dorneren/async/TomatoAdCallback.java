package app.dorneren.async;

import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity;

/**
 * Unlocks the pomodoro feature the setting screen asked for once a reward video has been watched
 * (or at once when no ad applies). It hands the screen the same result a VIP purchase returns:
 * 2 for the daily count (mode 2), 1 for the history calendar.
 */
public final class TomatoAdCallback {
    public final TomatoSettingActivity activity;

    public TomatoAdCallback(TomatoSettingActivity activity) {
        this.activity = activity;
    }

    public void unlock() {
        activity.onUnlocked(activity.mode == 2 ? 2 : 1);
    }
}
