/*
 * Completes a fixed server task on the IO dispatcher and refreshes the user info when it succeeds.
 * It then logs an analytics event and shows a reward toast, or shows a network-error toast. The
 * dialog is dismissed in each case except an exception caught after the scope was cancelled.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.showToast

import app.reward.ServiceLocator
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.acquireExtraReward(
    dialog: CheckInSuccessDialog,
    rewardType: Int
) {

    try {
        val response = withContext(Dispatchers.IO) {
            val task = ApiHolder.instance.api.completeTask("x_task_002")
            if (task.isSuccess()) {
                // The refresh runs inside the IO block, so the dialog handling below waits until
                // fetchUserInfo returns.
                ServiceLocator.get(LoginInfoViewModel::class.java).fetchUserInfo()
            }
            task
        }

        if (response.isSuccess()) {
            dialog.context?.let { MobclickAgent.onEvent(it, "rd_dbe_ss") }
            (dialog.activity as? MainActivity)?.showObtainExtraYuanQiToast(rewardType)
            dialog.dismissAllowingStateLoss()
        } else {
            dialog.activity?.showToast(R.string.toast_network_error)
            dialog.dismissAllowingStateLoss()
        }
    } catch (e: Exception) {
        // 如果协程取消，忽略该异常，否则报错
        if (isActive) {
            dialog.activity?.showToast(R.string.toast_network_error)
            dialog.dismissAllowingStateLoss()
        }
    }
}
