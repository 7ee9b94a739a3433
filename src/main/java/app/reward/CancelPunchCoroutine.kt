/*
 * Cancels a habit's punch by posting the habit as JSON through saveHabit on the IO dispatcher.
 * Back on the caller's context it shows a toast, and it resets the given list only when the
 * response is 200.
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

internal suspend fun MyHabitViewModel.cancelPunch(data: MutableList<Habit>, cancelHabit: Habit) {
    val cancelResp = withContext(Dispatchers.IO) {
        val t = getGson().toJson(cancelHabit).toString().toRequestBody("application/json".toMediaTypeOrNull())
        ApiHolder.petApi().saveHabit(t)
    }
    // Only an exact 200 counts as success; any other status, other 2xx codes included, shows the
    // network error toast and leaves data untouched.
    if (cancelResp.code() == 200) {
        App.getInstance().showToast(App.getInstance().getString(R.string.have_cancel_punch))
        resetHabits(data)
    } else {
        App.getInstance().showToast(App.getInstance().getString(R.string.net_error))
    }
}
