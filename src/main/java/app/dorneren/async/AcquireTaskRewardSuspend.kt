package app.dorneren.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NoviceTaskFragment.acquireTaskReward(task: TaskRow) {
    try {
        // User info is refreshed on the IO dispatcher before the result is returned, only after a
        // successful claim.
        val resp = withContext(Dispatchers.IO) {
            val result = RetrofitHolder.getPetApi().claimTaskReward(task.taskId)
            if (result.isSuccess) {
                serviceLocator[LoginInfoViewModel::class.java]
                    .fetchUserInfo(null)
            }
            result
        }
        if (resp.isSuccess) {
            // Members see twice the task reward.
            val bonus = if (vipInfo.isMember()) task.reward * 2 else task.reward
            requireContext().showReward(bonus, showFx = false)
            tasksAdapter.replaceRow(TaskRow(resp.data()))
            refreshList()
        } else if (resp.code == 9022) {
            // On code 9022 the task's row is replaced by a copy with progress equal to its target
            // and status 3.
            tasksAdapter.replaceRow(TaskRow(task.taskId, task.reward, task.target, task.target, 3, task.extra))
        }
        binding.recycler.scrollToPosition(0)
    } catch (e: Exception) {
        // a failed claim leaves the list unchanged
    }
}
