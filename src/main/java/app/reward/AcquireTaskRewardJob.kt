/*
 * Claims a task's reward on the IO dispatcher, refreshing user info only when the claim succeeds,
 * then updates the daily-tasks screen on the caller's context. On success it toasts the reward and
 * adds a copy of the task to the adapter, with both count fields set to maxCount and status 3,
 * then reloads the list except for task_004. On code 9022 it only adds that copy. Exceptions from
 * the call end it without any feedback, and exceptions from the UI steps are swallowed.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.showYuanQiToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 领取任务奖励
 */
suspend fun acquireTaskReward(
    fragment: DailyTasksFragment,
    task: TaskItem2
) {
    val response = try {
        withContext(Dispatchers.IO) {
            val receive = ApiClient.service.claimTaskReward(task.taskId)
            if (receive.isSuccess()) {
                ServiceLocator.get(LoginInfoViewModel::class.java).fetchUserInfo()
            }
            receive
        }
    } catch (e: Exception) {
        return
    }
    try {
        if (response.isSuccess()) {
            val myContext = fragment.requireContext()
            var myReward = task.rewardCount
            // Only the toast uses the doubled value: rewardCount 10 shows 20 for a VIP, while the
            // new row keeps 10.
            myReward =
                if (fragment.userInfoViewModel.isVip()) myReward * 2
                else myReward
            myContext.showYuanQiToast(myReward)
            fragment.tasksAdapter.addItem(
                TaskItem2(task.taskId, task.maxCount, task.maxCount, task.rewardCount, 3, task.title)
            )
            //task_004 领取后不刷新任务列表
            if (task.taskId != "task_004") {
                fragment.viewModel.loadTaskList()
            }
        } else {
            if (response.code() == 9022) {
                val maxCount: Int = task.maxCount
                val taskReward = TaskItem2(
                    task.taskId,
                    maxCount,
                    maxCount,
                    task.rewardCount,
                    3,
                    task.title
                )
                fragment.tasksAdapter.addItem(taskReward)
            }
        }
        fragment.binding.recycler.scrollToPosition(0)
    } catch (e: Exception) {
    }
}
