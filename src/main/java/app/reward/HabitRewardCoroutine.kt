/*
 * Asks the server, on an IO thread, for the status of one task. Back on the caller's dispatcher,
 * it shows or hides the activity's coin view and stores the reward amount in pendingCount. A
 * failed response or any exception shows a network-error toast instead.
 */
package app.reward

import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HabitRewardCoroutine(private val activity: HabitSuccessActivity) {
    suspend fun run() {
        try {
            val resp = withContext(Dispatchers.IO) {
                ApiHolder.api().getTaskStatus("x_task_005")
            }
            if (resp.isSuccess()) {
                if (resp.data().hasReward()) {
                    activity.viewBinding.coin.isVisible = true
                    activity.pendingCount = resp.data().reward().amount()
                    // For a VIP with amount 10 this reads "+ 10*2 ", while pendingCount keeps the
                    // plain 10.
                    activity.viewBinding.coin.text = "+ ${resp.data().reward().amount()}${if (activity.userInfoViewModel.isVip()) "*2" else ""} "
                } else {
                    activity.viewBinding.coin.isInvisible = true
                }
            } else {
                Toast.makeText(activity, R.string.toast_network_error, Toast.LENGTH_SHORT).show()
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Toast.makeText(activity, R.string.toast_network_error, Toast.LENGTH_SHORT).show()
        }
    }
}
