/*
 * Runs the farm's collect-all flow for a FarmFragment. It requests the bubbles on the IO
 * dispatcher, and only after a successful response logs an analytics event, clears the view model,
 * turns notification status off, and then reports and completes task_002. Any exception ends the
 * flow quietly.
 */
package app.dorneren.async

import app.reward.FarmFragment
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FarmFragment.FarmCollectAnimCoroutine() {
      try {

        val response = withContext(Dispatchers.IO) {
            RetrofitHolder.api.getFactoryBubble("all")
        }
        
        // An unsuccessful response returns before any event, state change or task report.
        if (!response.isSuccess) return 
        
        MobclickAgent.onEvent(requireContext(), "clct_yuai_ss")
        viewModel.update(null)
        changeNotificationStatus(App.getInstance(), false, false)
        
        TaskReporter.report("task_002")
        
        withContext(Dispatchers.IO) {
            RetrofitHolder.api.completeTask("task_002")
        }
        
        try {
            TaskReporter.reportBackground("bg_task_002") 
        } catch (e: Exception) {
            // failures here are ignored
        }
    } catch (e: Exception) {
        // any failure ends the collect flow silently
        return 
    }
}
