package app.dorneren.async;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

/**
 * Forwards reward-ad callbacks for one check-in slot to the dialog. Every outcome except display
 * and reward cancels the pending job first.
 */
public final class CheckInRewardAdListener extends AdListenerBase {

    public final Job job;
    public final CheckInExtraRewardDialog dialog;
    public final DataManager adHolder;
    public final int index;

    public CheckInRewardAdListener(Job job, CheckInExtraRewardDialog dialog, DataManager adHolder, int index) {
        this.job = job;
        this.dialog = dialog;
        this.adHolder = adHolder;
        this.index = index;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // A claim is launched both when the ad is displayed and when the reward is granted.
        CheckInExtraRewardDialog.launchClaim(dialog, index);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        job.cancel(null);
        // Each failure path has the same order: cancel the job, post the failure toast on the main
        // dispatcher, then clear the held ad.
        CollectionUtils.launch(LifecycleScopes.getLifecycleScope(dialog), MainDispatcherHolder.dispatcher, 0, new ShowFailedAfterDisplayCoroutine(dialog, null), 2, null);
        adHolder.ad = null;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        job.cancel(null);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        adHolder.ad = null;
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        job.cancel(null);
        CollectionUtils.launch(LifecycleScopes.getLifecycleScope(dialog), MainDispatcherHolder.dispatcher, 0, new ShowFailedAfterLoadCoroutine(dialog, null), 2, null);
        adHolder.ad = null;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // A hidden ad is the normal end. The job and the dialog's loader stop before adHolder.show
        // runs.
        Job.DefaultImpls.cancel$default(job, null, 1, null);
        dialog.getLoader().cancel();
        adHolder.show("checkin");
    }

    @Override
    public void onLoadTimeOut() {
        job.cancel(null);
        CollectionUtils.launch(LifecycleScopes.getLifecycleScope(dialog), MainDispatcherHolder.dispatcher, 0, new ShowFailedAfterTimeoutCoroutine(dialog, null), 2, null);
        adHolder.ad = null;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        CheckInExtraRewardDialog.launchClaim(dialog, index);
    }

}
