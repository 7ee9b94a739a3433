package app.reward

import androidx.lifecycle.withResumed
import app.dorneren.async.showYuanQiToast
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the coins a check-in gave once the tasks page is resumed, then fetches the user info so
 * the balance shows the reward.
 */
suspend fun TasksActivity.showCoins(coin: Int) {
    lifecycle.withResumed {
        showYuanQiToast(coin)
        viewModel.fetchUserInfo()
    }
}

/**
 * The form the check-in dialog launches in the tasks page's scope.
 */
class TasksRewardCoroutine(private val activity: TasksActivity, private val coin: Int) : suspend (CoroutineScope) -> Unit {

    /** The form the dialog launches; the continuation is not used. */
    constructor(activity: TasksActivity, coin: Int, completion: Continuation<*>?) : this(activity, coin)

    override suspend fun invoke(scope: CoroutineScope) = activity.showCoins(coin)
}
