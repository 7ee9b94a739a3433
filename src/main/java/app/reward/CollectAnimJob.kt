/*
 * Fetches getBubble("all") off the main thread and, only on success, logs an analytics event,
 * refreshes farm user info and sets notification status off. It then reports task_002 through the
 * once-a-day helper and directly.
 */
package app.reward

import app.dorneren.async.changeNotificationStatus
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectAnimJob(fragment: FarmFragment) {
    try {
        val response = withContext(Dispatchers.IO) { ApiHolder.api().getBubble("all") }
        if (response.isSuccess()) {
            MobclickAgent.onEvent(fragment.requireContext(), "clct_yuai_ss")
            fragment.farmViewModel.fetchUserInfo(null)
            App.getInstance().changeNotificationStatus(false, false)
            reportTaskCompletedIfNeed("task_002")
            // completeTask runs here even when reportTaskCompletedIfNeed skipped task_002 for
            // today.
            withContext(Dispatchers.IO) { ApiHolder.api().completeTask("task_002") }
            reportNoviceTaskCompletedIfNeed("bg_task_002")
        }
    } catch (e: Exception) {
        // silent
    }
}
