/*
 * Deletes a habit on the server; only a 200 response code cancels its scheduled work and removes
 * it from the view model, while other codes show a network-error toast.
 */
package app.reward

import app.dorneren.async.showToast
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object DeleteHabitCoroutine {
    suspend fun deleteHabit(item: Habit, viewModel: MyHabitViewModel) {
        // The request body is a JSON object holding only the habit id.
        val values = "{\"id\":\"${item.id}\"}"
        // The network call runs on the IO dispatcher, and the handling below resumes in the
        // caller's context.
        val it = withContext(Dispatchers.IO) {
            DeleteHabitRequestCoroutine.deleteHabitRequest(values)
        }
        if (it.code == 200) {
            // Work is tagged with the habit id, so this cancels every job carrying that tag.
            HabitWorkManager.workManager.cancelAllWorkByTag(item.id)
            viewModel.habits.remove(item)
            // The habits list is edited in place, then handed back to resetHabits, and the
            // selection is cleared because the item is gone.
            viewModel.resetHabits(viewModel.habits)
            viewModel.selectedHabit = null
        } else {
            App.getInstance().showToast(R.string.net_error)
        }
    }

    private object DeleteHabitRequestCoroutine {
        suspend fun deleteHabitRequest(values: String): ApiResponse {
            val body = values.toRequestBody("application/json".toMediaTypeOrNull())
            return ApiHolder.getApi().deleteHabit(body)
        }

    }
}
