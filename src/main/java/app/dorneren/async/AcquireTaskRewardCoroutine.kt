/*
 * Claims a task's reward and shows the result in the tasks fragment. The claim and, on success,
 * the user-info refresh run on the IO dispatcher. The toast and the row replacement run back on
 * the caller's context once withContext returns.
 */
package app.dorneren.async

import app.reward.TasksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AcquireTaskRewardCoroutine(private val fragment: TasksFragment, private val task: TaskRow) {
    suspend fun invoke() {
        try {
            val resp = withContext(Dispatchers.IO) {
                val nRes = RetrofitHolder.api.claimTaskReward(task.taskId)
                if (nRes.isSuccess) {
                    ServiceLocator2.instance.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
                }
                nRes
            }
            try {
                if (resp.isSuccess) {
                    // Members see double, so a reward of 10 is shown as 20.
                    fragment.requireContext().showRewardToast(
                        if (fragment.userInfo.isMember()) task.reward * 2 else task.reward
                    )
                    fragment.tasksAdapter.replaceRow(TaskRow(resp.data()))

                    // Every task except task_004 also triggers onRewardClaimed.
                    if (task.taskId != "task_004") {
                        fragment.onRewardClaimed()
                    }
                } else if (resp.code == 9022) {
                    fragment.tasksAdapter.replaceRow(TaskRow(task.taskId,task.reward,task.progress,task.progress,3, task.extra))
                }
                // Runs after either branch, and also when the response is neither a success nor
                // 9022.
                fragment.binding.recycler.scrollToPosition(0)
            } catch (e: Exception) {
                // Failures while updating the list are ignored
            }
        } catch (_: Exception) {
        }
    }
}
