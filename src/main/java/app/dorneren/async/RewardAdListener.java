package app.dorneren.async;

import app.reward.FarmFragment;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

/**
 * Every callback clears the host's loading state. Failure paths also drop the listener, so the next
 * request installs a fresh listener.
 */
public final class RewardAdListener extends AdListenerBase {
    public final FarmFragment host;

    public final RewardAdManager adManager;

    public RewardAdListener(FarmFragment host, RewardAdManager adManager) {
        this.host = host;
        this.adManager = adManager;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError e) {
        host.getRewardHelper().hideLoading();
        FragmentBindingKt.showToast(App.getInstance(), R.string.reward_ad_show_failed);
        this.adManager.listener = null;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        host.getRewardHelper().hideLoading();
        this.adManager.listener = null;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError e) {
        host.getRewardHelper().hideLoading();
        FragmentBindingKt.showToast(App.getInstance(), R.string.reward_ad_show_failed);
        this.adManager.listener = null;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        host.getRewardHelper().hideLoading();
        this.adManager.show("vitalityfactory");
    }

    @Override
    public void onLoadTimeOut() {
        host.getRewardHelper().hideLoading();
        FragmentBindingKt.showToast(App.getInstance(), R.string.reward_ad_show_failed);
        this.adManager.listener = null;
    }

    /**
     * The reward only triggers the fly animation. The listener stays set here and is cleared when the
     * ad is hidden.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        host.getRewardHelper().hideLoading();
        host.getRefreshAction().invoke();
    }

}
