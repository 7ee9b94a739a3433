package app.dorneren.async;

import kotlinx.coroutines.Job;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Forwards reward-ad callbacks for one check-in slot to the dialog. A load, a click and every
 * failure cancel the pending job first; the reward alone launches the claim.
 */
public final class CheckInRewardAdListener extends AdListenerBase {

    public final Job job;
    public final CheckInSuccessDialog dialog;
    public final RewardAdManager adHolder;
    public final int index;

    public CheckInRewardAdListener(Job job, CheckInSuccessDialog dialog, RewardAdManager adHolder, int index) {
        this.job = job;
        this.dialog = dialog;
        this.adHolder = adHolder;
        this.index = index;
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        job.cancel(null);
        // Each failure path has the same order: cancel the job, post the failure toast on the main
        // dispatcher, then clear the held ad.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowFailedAfterDisplayCoroutine(dialog, null));
        adHolder.listener = null;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        job.cancel(null);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // A loaded ad is shown. The job and the dialog's loader stop before adHolder.show runs.
        job.cancel(null);
        dialog.getLoader().cancel();
        adHolder.show("checkin");
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        job.cancel(null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowFailedAfterLoadCoroutine(dialog, null));
        adHolder.listener = null;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // A hidden ad is the normal end.
        adHolder.listener = null;
    }

    @Override
    public void onLoadTimeOut() {
        job.cancel(null);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowFailedAfterTimeoutCoroutine(dialog, null));
        adHolder.listener = null;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        CheckInSuccessDialog.launchClaim(dialog, index);
    }

}
