package app.dorneren.async;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Base of the listeners that RewardAdManager and InterstitialManager call back. Every callback
 * does nothing here, so each screen overrides only the events it cares about.
 */
public abstract class AdListenerBase implements MaxRewardedAdListener {

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    /**
     * Called when a load has had no answer within the manager's timeout.
     */
    public void onLoadTimeOut() {
    }
}
