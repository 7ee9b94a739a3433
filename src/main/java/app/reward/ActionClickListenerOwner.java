package app.reward;

import android.view.View;

import com.renretro.dorneren.MainActivity;

/**
 * Action button of the farm newbie guide (kind 0): hides the guide, collects the farm's Yuanqi
 * (the ad is skipped during guide steps) and moves on to the completed guide.
 */
public final class ActionClickListenerOwner implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActionClickListenerOwner(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        activity.viewBinding.farmNewbieGuide.setVisibility(View.GONE);
        // Page 3 of the pager is the farm.
        FarmFragment farm = (FarmFragment) activity.getFragments()[3];
        farm.checkAdThenRun(farm.getRefreshAction());
        MainActivity.Companion.showCompletedGuide(activity);
    }
}
