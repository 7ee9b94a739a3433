/*
 * Handles reward-video callbacks on the pet details screen. Load failure, display failure and
 * timeout each end the attempt, and onAdDisplayed reports a placement name chosen by isPet.
 * onUserRewarded only records the reward. onAdHidden launches UnlockCoroutine on the activity's
 * lifecycle scope, and that coroutine reads the recorded flag to decide whether anything unlocks.
 */
package app.dorneren.async;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PetDetailsRewardListener extends AdListenerBase {

    public final PetDetailsActivity activity;
    public final RewardAdManager adState;
    /**
     * Set only by onUserRewarded and read by UnlockCoroutine after the ad is hidden; it stays
     * false unless that callback runs.
     */
    public boolean rewarded;
    /**
     * Chooses a pet or a material unlock; when true, petInfo must be non-null, otherwise
     * materialInfo must be, because UnlockCoroutine null-checks the one it uses.
     */
    public final boolean isPet;
    public final PetInfo petInfo;
    public final Derivative materialInfo;

    public PetDetailsRewardListener(PetDetailsActivity activity, RewardAdManager dataManager, boolean isPet, PetInfo petInfo, Derivative derivative) {
        this.activity = activity;
        this.adState = dataManager;
        this.isPet = isPet;
        this.petInfo = petInfo;
        this.materialInfo = derivative;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Every failure path dismisses the guide, shows a load-fail toast and clears the listener.
        this.activity.getGuideHolder().dismiss();
        ToastHelper.showToast(this.activity, R.string.video_load_fail);
        adState.listener = null;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The unlock runs on the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first; this listener is passed in so the coroutine can read rewarded.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), MainDispatcherHolder.dispatcher, CoroutineStart.DEFAULT, new UnlockCoroutine(activity, this, this.isPet, this.petInfo, materialInfo, null));

        // Detaches this listener from the manager once the ad has closed, after the unlock has
        // been launched.
        adState.listener = null;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        this.activity.getGuideHolder().dismiss();
        ToastHelper.showToast(this.activity, R.string.video_load_fail);
        adState.listener = null;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        this.activity.getGuideHolder().dismiss();
        // The placement name given to the manager is unlockpet for a pet and unlockmaterial
        // otherwise.
        adState.show(this.isPet ? "unlockpet" : "unlockmaterial");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        rewarded = true;
    }

    @Override
    public void onLoadTimeOut() {
        this.activity.getGuideHolder().dismiss();
        ToastHelper.showToast(this.activity, R.string.video_load_fail);
        adState.listener = null;
    }

    /**
     * Loading alone needs no action in this listener.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }
}
