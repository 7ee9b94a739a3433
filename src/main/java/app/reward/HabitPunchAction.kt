/*
 * Sends one habit to the save endpoint as a JSON request body and reports the result through the
 * callback. execute runs the request on Dispatchers.IO, then continues on the caller's context. On
 * code 200 it resets the view model's habits and reports success; otherwise it reports failure and
 * shows a network-error toast. savePunch wraps this for MyHabitViewModel.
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

class HabitPunchAction(
    private val viewModel: MyHabitViewModel,
    private val habits: List<Habit>,
    private val callback: (Boolean, Habit) -> Unit,
    private val habit: Habit
) {
    suspend fun execute() {
        // Only the request runs on IO. resetHabits, the callback and the toast run after
        // withContext returns, on the caller's dispatcher.
        val resultBody = withContext(Dispatchers.IO) {
            val api = ApiHolder.api()
            api.saveHabit(
                viewModel.getGson().toJson(habit).toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
            )
        }

        if (resultBody.code == 200) {
            // Habits are reset before the callback runs.
            viewModel.resetHabits(habits)
            callback(true, habit)
        } else {
            // The callback fires before the toast is shown.
            callback(false, habit)
            App.getInstance().showToast(R.string.net_error)
        }
    }
}

/**
 * Saves the punched habit list through HabitPunchAction. A habit that the list lacks throws,
 * which the caller's handler reports to the callback as a failed punch.
 */
suspend fun MyHabitViewModel.savePunch(habits: List<Habit>, callback: PunchCallback, habit: Habit?) =
    HabitPunchAction(this, habits, callback, habit!!).execute()
