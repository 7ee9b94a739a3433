package app.reward

import app.dorneren.async.LoginInfoViewModel

import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRewardAcquirer(
    private val fragment: TasksFragment,
    private val reward: TaskItem
) {

    private class TaskRewardRequest(private val reward: TaskItem) {
        suspend fun request(): TaskRewardResult {
            val r = api.get().claimTaskReward(this.reward.id)
            if (r.isSuccess) {
                // The user info refresh runs only after a successful claim, before the caller
                // shows the reward.
                ServiceLocator.provider.get(LoginInfoViewModel::class.java).fetchUserInfo()
            }
            return r
        }
    }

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
                    if (this.fragment.userInfoViewModel.isVip) {
                        2 * this.reward.amount
                    } else {
                        this.reward.amount
                    }
                showReward(
                    ctx,
                    amount,
                    false
                )
                // The server's returned task replaces the claimed one in the list before the whole
                // list reloads.
                this.fragment.tasksAdapter.addItem(TaskItem(r.data()))
                this.fragment.reload()
            } else if (r?.code() == 9022) {
                // Server code 9022: update the task item locally with state 3
                this.fragment.tasksAdapter.addItem(
                    TaskItem(
                        this.reward.id,
                        this.reward.amount,
                        this.reward.bonus,
                        reward.bonus,
                        3,
                        reward.extra
                    )
                )
            }
            // Runs after either branch, and also when the claim failed with any other code.
            this.fragment.binding.recycler.scrollToPosition(0)
        } catch (_: Exception) {
        }
    }
}
