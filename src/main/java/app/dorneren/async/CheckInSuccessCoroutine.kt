/*
 * Reports the check-in task to the server on the IO dispatcher and reacts to the response inside
 * the check-in dialog's lifecycle. On success it opens a success dialog carrying the coin reward
 * and dismisses the check-in dialog. On a non-success response it shows the reward through the
 * hosting activity instead, and the dialog stays open. Any exception while the scope is still
 * active ends in a network-error toast and a dismissed dialog. The fragment manager and
 * application context are read before the request suspends.
 */
package app.dorneren.async

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reward.CheckInReward
import app.reward.showCoins
import kotlin.coroutines.Continuation

/**
 * 处理签到成功的协程体：上报签到任务后展示成功弹框或发放奖励，请求失败时提示并关闭弹框。
 */
class CheckInSuccessCoroutine(
    private val dialog: CheckInDialog,
    private val checkInSource: CheckInReward,
) : suspend (CoroutineScope) -> Unit {

    /** The form the dialog launches in the activity's scope; the continuation is not used. */
    constructor(dialog: CheckInDialog, checkInSource: CheckInReward, completion: Continuation<*>?) : this(dialog, checkInSource)

    /**
     * Delegating to run lets an instance be passed wherever a suspend (CoroutineScope) -> Unit
     * block is expected, such as launch.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        try {
            val fragmentManager = if (dialog.isAdded) dialog.parentFragmentManager else null
            val appContext = dialog.context?.applicationContext
            val response = withContext(Dispatchers.IO) {
                RetrofitHolder.apiService.updateTaskStatus(CHECK_IN_TASK_ID)
            }
            if (response.isSuccess()) {
                appContext?.let { MobclickAgent.onEvent(it, "cek_in_rd_de_dg_sw") }
                val base = response.data().reward().coin()
                // Members get double coins: a base of 50 becomes 100.
                val reward = if (dialog.vipService.isMember()) base * 2 else base
                val successDialog = CheckInSuccessDialog().apply {
                    arguments = Bundle().apply {
                        putInt("coin", reward)
                    }
                }
                // If the dialog was not added when run started, no success dialog appears, but the
                // check-in dialog is still dismissed.
                fragmentManager?.let { successDialog.show(it, "signInSuccessDialog") }
                dialog.dismissAllowingStateLoss()
            } else {
                // Returns without dismissing when the dialog has no activity.
                if (dialog.activity == null) return
                val activity = dialog.requireActivity()
                // The amount here comes from checkInSource, not from the response. Activities
                // other than these two show nothing.
                if (activity is MainActivity) {
                    val coin = checkInSource.getAmount()
                    val reward = if (dialog.vipService.isMember()) coin * 2 else coin
                    activity.showObtainExtraYuanQiToast(reward)
                } else if (activity is TasksActivity) {
                    val coin = checkInSource.getAmount()
                    val reward = if (dialog.vipService.isMember()) coin * 2 else coin
                    // The activity's own lifecycleScope runs showCoins, not the scope passed to
                    // run.
                    activity.lifecycleScope.launch {
                        activity.showCoins(reward)
                    }
                }
            }
        } catch (e: Exception) {
            // A cancelled scope also throws here as a CancellationException, but isActive is then
            // false, so no toast is shown.
            if (scope.isActive) {
                App.getInstance().showToast(R.string.toast_network_error)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val CHECK_IN_TASK_ID = "x_task_002"
    }
}
