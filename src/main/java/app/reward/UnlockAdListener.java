package app.reward;

import android.view.View;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity;

import app.dorneren.async.FragmentBindingKt;
import kotlinx.coroutines.Job;

/**
 * Reward video that unlocks one item of the photo preview. timeout hides the loading if the ad
 * never shows; a showing or failing ad cancels it. The item is unlocked only when the ad closes
 * after a reward.
 */
public final class UnlockAdListener implements AdListener {
    public final Job timeout;
    public final PhotoPreviewActivity activity;
    public final FingerTask item;
    /**
     * Set by onReward and read in onAdClose, so closing the ad early unlocks nothing.
     */
    private boolean rewarded;

    public UnlockAdListener(Job timeout, PhotoPreviewActivity activity, FingerTask item) {
        this.timeout = timeout;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onAdError(AdError error) {
        fail();
    }

    @Override
    public void onAdFailed(String message) {
        fail();
    }

    @Override
    public void onAdShow() {
        timeout.cancel(null);
        activity.setLoadingVisibility(View.GONE);
    }

    @Override
    public void onReward(String id) {
        rewarded = true;
    }

    @Override
    public void onAdClose() {
        if (rewarded) {
            activity.requestToUnlock(item, true);
        }
    }

    @Override
    public void onAdClick(String message) {
    }

    @Override
    public void onAdSkip(String message) {
    }

    private void fail() {
        timeout.cancel(null);
        activity.setLoadingVisibility(View.GONE);
        FragmentBindingKt.showToast(activity, R.string.video_load_fail);
    }
}
