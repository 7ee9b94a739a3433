package app.dorneren.async

import app.reward.FingerTask
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity

/**
 * Drives the photo preview's unlock video: shows it once loaded, ends the loading (and its
 * timeout) when the ad answers, and unlocks the item when the video was watched.
 */
class UnlockRewardCallback(
    private val activity: PhotoPreviewActivity,
    private val manager: RewardAdManager,
    private val item: FingerTask
) : AdListenerBase() {
    override fun onAdLoaded(ad: MaxAd) {
        activity.pendingAction?.cancel()
        activity.mViewBinding.loadingLayout.visibility = View.GONE
        manager.show("unlockmaterial")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        activity.pendingAction?.cancel()
        activity.mViewBinding.loadingLayout.visibility = View.GONE
        activity.showToast(R.string.video_load_fail)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        activity.mViewBinding.loadingLayout.visibility = View.GONE
        activity.showToast(R.string.video_load_fail)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        activity.mViewBinding.loadingLayout.visibility = View.GONE
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        activity.requestToUnlock(item, true)
    }
}
