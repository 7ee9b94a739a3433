package app.dorneren.async

import app.reward.showCoins
import com.renretro.dorneren.App
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.MainActivity
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Claims the extra check-in reward once the reward ad has played: the check-in task's reward is
 * requested, the success dialog closes and the host shows the extra coins. A failed request shows
 * the network error toast while the scope is still active.
 */
class ClaimRewardCoroutine(private val dialog: CheckInSuccessDialog, private val coin: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the dialog launches in the activity's scope; the continuation is not used. */
    constructor(dialog: CheckInSuccessDialog, coin: Int, completion: Continuation<*>?) : this(dialog, coin)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = withContext(Dispatchers.IO) {
                RetrofitHolder.api.claimTaskReward(CHECK_IN_TASK_ID)
            }
            if (!response.isSuccess) {
                if (scope.isActive) showToast(App.getInstance(), R.string.toast_network_error)
                return
            }
            val activity = dialog.activity
            dialog.dismissAllowingStateLoss()
            if (activity is MainActivity) {
                activity.showObtainExtraYuanQiToast(coin)
            } else if (activity is TasksActivity) {
                activity.showCoins(coin)
            }
        } catch (e: Exception) {
            if (scope.isActive) showToast(App.getInstance(), R.string.toast_network_error)
        }
    }

    companion object {
        private const val CHECK_IN_TASK_ID = "x_task_002"
    }
}
