package app.dorneren.async;

import com.renretro.dorneren.MainActivity;

/**
 * Each invocation restarts the reward flow on the held activity.
 */
public final class ActivityRefreshAction extends LambdaBase implements NoArgFunction {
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
