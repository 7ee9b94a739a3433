package app.reward

import app.dorneren.async.LoginInfoViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 领取任务奖励
 */
suspend fun acquireTaskReward(
    fragment: TasksFragment,
    task: TaskItem2
) {
    val response = try {
        withContext(Dispatchers.IO) {
            // User info is refreshed inside the IO block only when the claim succeeds.
            val receive = ApiClient.service.claimTaskReward(task.taskId)
            if (receive.isSuccess()) {
                (AppViewModels.instances[LoginInfoViewModel::class.java] as LoginInfoViewModel)
                    .fetchUserInfo()
            }
            receive
        }
    } catch (e: Exception) {
        // A failed request ends silently, with no toast and no list change.
        return
    }
    try {
        if (response.isSuccess()) {
            val myContext = fragment.requireContext()
            var myReward = task.reward
            myReward =
                if (fragment.userInfoViewModel.isVip()) myReward * 2
                else myReward
            showRewardToast(myContext, myReward)
            val taskReward = response.data()
            fragment.tasksAdapter.addItem(TaskItem2(taskReward))
            //task_004 领取后不刷新任务列表
            if (task.taskId != "task_004") {
                fragment.refresh()
            }
        } else {
            // For code 9022 the task is re-added with its count filled to the maximum and state 3.
            if (response.code() == 9022) {
                val maxCount: Int = task.count
                val taskReward = TaskItem2(
                    task.taskId,
                    task.reward,
                    maxCount,
                    maxCount,
                    3,
                    task.extra
                )
                fragment.tasksAdapter.addItem(taskReward)
            }
        }
        // UI errors, such as a detached fragment in requireContext, are swallowed after this
        // point.
        fragment.binding.recycler.scrollToPosition(0)
    } catch (e: Exception) {
    }
}
