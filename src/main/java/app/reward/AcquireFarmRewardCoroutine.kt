/*
 * Claims a task reward on the IO dispatcher and, only when the claim succeeds, refreshes the user
 * info from the same background block. Back on the caller's context, success shows the
 * reward-amount toast and saves experience, while a failed response or any thrown exception shows
 * the network-error toast.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.showToast
import app.dorneren.async.showYuanQiToast

import app.reward.ServiceLocator
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun rewardCheck01(activity: HabitSuccessActivity, rewardAmount: Int, rewardCode: String) {
    try {
        withContext(Dispatchers.IO) {
            ApiHolder.api().claimTaskReward(rewardCode).also {
                if (it.isSuccess())
                    ServiceLocator.provider.get(LoginInfoViewModel::class.java).fetchUserInfo()
            }
        }.let {
            if (it.isSuccess()) {
                activity.showYuanQiToast(rewardAmount)
                activity.saveExperience()

            } else showToast(activity, R.string.toast_network_error)
        }

    } catch (e: Exception) {
        // Cancellation also arrives here as an exception, so the isActive check keeps a cancelled
        // caller from showing an error toast.
        if (coroutineContext.isActive)
            showToast(activity, R.string.toast_network_error)
    }
}
