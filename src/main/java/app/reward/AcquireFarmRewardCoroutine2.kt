/*
 * Claims a task reward for ownerId on the IO dispatcher and, if the claim succeeds, refreshes the
 * user info there before returning to the caller's context. Back in that context, a success logs
 * an analytics event tagged with the task's scene, shows the reward dialog for fruitType and
 * dismisses the presenter dialog. An unsuccessful result, or any exception, dismisses the dialog
 * with a network-error toast.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel

import app.reward.ServiceLocator
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private suspend fun acquireFarmRewardCoroutine(
    scope: CoroutineScope,
    ownerId: String,
    presenter: ExtraRewardDialog,
    fruitType: Int
) {
    try {
        // Claim the reward on the IO dispatcher
        val ret = withContext(Dispatchers.IO) {
            val r = ApiHolder.instance.api.claimTaskReward(ownerId)
            // Update user info after successful reward collection
            if (r.isSuccess()) {
                ServiceLocator.get<LoginInfoViewModel>().fetchUserInfo()
            }
            r
        }
        if (ret.isSuccess()) {
            // Analytics scene depends on which task granted the reward
            val from = when (ownerId) {
                "x_task_004" -> "ea_drink"
                else -> "ea_todo"
            }

            MobclickAgent.onEvent(
                presenter.requireContext(),
                "get_rd_yuanqi_ss",
                mapOf("ea_sce" to from)
            )

            showRewardDialog(presenter.requireActivity(), fruitType)
            presenter.dismissAllowingStateLoss()
            return
        } else {
            showToast(presenter.requireActivity(), R.string.toast_network_error)
            presenter.dismissAllowingStateLoss()
        }
    } catch (e: Exception) {
        // A cancelled scope also lands here, because CancellationException is an Exception;
        // checking isActive keeps a cancelled call from dismissing the dialog or showing a toast.
        if (scope.isActive) {
            presenter.dismissAllowingStateLoss()
            showToast(App.getInstance(), R.string.toast_network_error)
        }
    }
}
