package app.reward

import androidx.lifecycle.lifecycleScope
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity
import kotlinx.coroutines.launch

/**
 * The habit success page's extra-reward video. A video watched to its close claims [amount] for
 * the task [taskCode]; a failed one shows the failure toast.
 */
class HabitRewardListener(
    private val activity: HabitSuccessActivity,
    private val amount: Int,
    private val taskCode: String
) : AdListener {

    override fun onAdError(error: AdError?) {
        Toasts.showToastRes(App.getInstance(), R.string.reward_ad_show_failed)
    }

    override fun onAdFailed(message: String?) {
        Toasts.showToastRes(App.getInstance(), R.string.reward_ad_show_failed)
    }

    override fun onAdShow() {
    }

    override fun onAdClose() {
        activity.lifecycleScope.launch { rewardCheck01(activity, amount, taskCode) }
    }

    override fun onAdClick(message: String?) {
    }

    override fun onAdSkip(message: String?) {
    }
}
