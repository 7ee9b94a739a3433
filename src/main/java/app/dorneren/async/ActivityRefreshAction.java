/*
 * Wraps a MainActivity in a no-argument Kotlin function. Each invoke calls
 * MainActivity.restartRewardFlow on that activity and returns VoidResult.INSTANCE, so the restart
 * can be passed around as a callback.
 */
package app.dorneren.async;

import com.renretro.dorneren.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityRefreshAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public ActivityRefreshAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity.restartRewardFlow(this.activity);
        return VoidResult.INSTANCE;
    }
}
