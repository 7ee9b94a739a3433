package app.reward

import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.showYuanQiToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class TaskRewardAcquirer(
    private val fragment: TasksFragment,
    private val reward: TaskItem2
) : suspend (CoroutineScope) -> Unit {

    /** The form the fragment launches; the continuation is not used. */
    constructor(fragment: TasksFragment, reward: TaskItem2, completion: Continuation<*>?) : this(fragment, reward)

    private class TaskRewardRequest(private val reward: TaskItem2) {
        suspend fun request(): TaskRewardResult {
            val r = ApiHolder.api().claimTaskReward(this.reward.taskId)
            if (r.isSuccess) {
                // The user info refresh runs only after a successful claim, before the caller
                // shows the reward.
                ServiceLocator.provider.get(LoginInfoViewModel::class.java).fetchUserInfo()
            }
            return r
        }
    }

    override suspend fun invoke(scope: CoroutineScope) = acquire()

    /**
     * Claims the reward off the main thread, then updates the fragment; request failures and UI
     * errors are both silently dropped.
     */
    suspend fun acquire() {
        val r: TaskRewardResult? = try {
            withContext(Dispatchers.IO) {
                TaskRewardRequest(reward).request()
            }
        } catch (_: Exception) {
            return
        }
        try {
            if (r?.isSuccess == true) {
                val ctx = this.fragment.requireContext()
                val amount =
                    if (this.fragment.userInfoViewModel.isVip()) {
                        2 * this.reward.rewardCount
                    } else {
                        this.reward.rewardCount
                    }
                ctx.showYuanQiToast(amount)
                // The claimed task is shown as taken in the list before the whole list reloads.
                this.fragment.tasksAdapter.addItem(claimed())
                this.fragment.taskViewModel.loadNoviceTaskList()
            } else if (r?.code() == 9022) {
                // Server code 9022: update the task item locally with state 3
                this.fragment.tasksAdapter.addItem(claimed())
            }
            // Runs after either branch, and also when the claim failed with any other code.
            this.fragment.binding.recycler.scrollToPosition(0)
        } catch (_: Exception) {
        }
    }

    /** The claimed task: its count filled to the maximum and state 3. */
    private fun claimed() = TaskItem2(
        reward.taskId,
        reward.maxCount,
        reward.maxCount,
        reward.rewardCount,
        3,
        reward.title
    )
}
