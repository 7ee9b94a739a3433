/*
 * Runs the extra video shown from MainActivity and claims its reward. A successful load closes the
 * loading dialog and asks the manager to show the video under the "newuser" placement. A failed
 * load or display shows a toast. When the user earns the reward, the x_task_002 claim runs on the
 * activity's lifecycle scope.
 */
package app.dorneren.async

import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives MainActivity's extra yuanqi video: shows it once loaded, reports failures, and claims the
 * x_task_002 reward when the video was watched.
 */
class ExtraRewardAdListener(
    private val activity: MainActivity,
    private val manager: RewardAdManager
) : AdListenerBase() {
    /**
     * Closing the dialog before calling show keeps it from staying over the video.
     */
    override fun onAdLoaded(ad: MaxAd) {
        activity.loadingDialog.dismiss()
        manager.show("newuser")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        activity.loadingDialog.dismiss()
        activity.showToast(R.string.video_load_fail)
    }

    /**
     * The dialog was already closed when the video loaded, so only the toast is needed.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        activity.showToast(R.string.video_load_fail)
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The server call runs on the IO dispatcher. The refresh or the toasts that follow run
        // back on the lifecycle scope's main dispatcher. The whole claim is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { RetrofitHolder.api.completeTask("x_task_002") }
                if (response.isSuccess()) {
                    // The answer carries no amount, so only the balance is refreshed.
                    activity.loginInfoViewModel.fetchUserInfo()
                } else {
                    activity.showToast(R.string.acquire_failed)
                }
            } catch (e: Exception) {
                activity.showToast(R.string.toast_network_error)
            }
        }
    }
}
