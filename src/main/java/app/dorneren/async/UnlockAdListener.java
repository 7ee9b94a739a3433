package app.dorneren.async;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

/**
 * Reward-video callbacks for a function that a watched ad unlocks (the drink and habit calendars,
 * the pomodoro history). hideLoading closes the screen's loading state; unlock runs once the ad
 * closes after a reward. Every end clears the listener from the manager.
 */
public final class UnlockAdListener extends AdListenerBase {
    public final RewardAdManager manager;
    public final Runnable hideLoading;
    public final Runnable unlock;
    public final String placement;
    /**
     * Set by onUserRewarded and read in onAdHidden, so closing the ad early unlocks nothing.
     */
    public boolean rewarded;

    public UnlockAdListener(RewardAdManager manager, Runnable hideLoading, Runnable unlock, String placement) {
        this.manager = manager;
        this.hideLoading = hideLoading;
        this.unlock = unlock;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        hideLoading.run();
        manager.show(placement);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        rewarded = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (rewarded) {
            unlock.run();
        }
        manager.listener = null;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        fail();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        fail();
    }

    @Override
    public void onLoadTimeOut() {
        fail();
    }

    private void fail() {
        hideLoading.run();
        FragmentBindingKt.showToast(App.getInstance(), R.string.video_load_fail);
        manager.listener = null;
    }
}
