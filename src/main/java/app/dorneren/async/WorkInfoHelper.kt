package app.dorneren.async

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's habit reminders as background work. Every reminder request carries the tag
 * "mian_tag", which logout cancels as a whole.
 */
object WorkInfoHelper {
    private const val TAG = "mian_tag"

    /**
     * The reminder work of this install; an empty list after a new install or a logout means the
     * reminders have to be rebuilt from the server.
     */
    val workInfos: LiveData<List<WorkInfo>> by lazy {
        WorkManager.getInstance(App.getInstance()).getWorkInfosByTagLiveData(TAG)
    }

    /**
     * Fetches the logged-in user's habits and schedules their reminders. Nothing happens for a
     * logged-out state; a failed fetch is dropped and retried on the next login or launch.
     */
    fun onLogin(status: SubscriptionStatus, viewModel: LoginInfoViewModel) {
        if (!status.isLogin) return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                FetchHabitListTask().fetchHabitList()
            } catch (e: Exception) {
                "fetchHabitList: ${e.message}"
            }
        }
    }
}
