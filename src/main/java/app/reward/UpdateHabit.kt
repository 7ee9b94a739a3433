/*
 * Sends a habit to the server as JSON. On success it refreshes the logged-in user info, schedules
 * background work for a habit not yet uploaded, marks the habit as uploaded and runs onSuccess. On
 * failure it shows a network error toast.
 */
package app.reward

import app.dorneren.async.showToast

import app.dorneren.async.LoginInfoViewModel

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun updateHabit(habit: Habit, onSuccess: () -> Unit) {
    // An exception from serialising or sending the habit is not caught here and reaches the
    // caller.
    val saveHabitResult = withContext(Dispatchers.IO) {
        val body =
            Gson()
                .toJson(habit)
                .toString()
                .toRequestBody("application/json".toMediaTypeOrNull())
        ApiClient.service
            .saveHabit(body)
    }
    if (saveHabitResult.isSuccess()) {
        ServiceLocator.provider.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
        // This is checked before setUploaded(true), so work is scheduled only on the first
        // successful save.
        if (!habit.isUploaded) {
            HabitWorkManager.schedule(habit)
        }
        habit.setUploaded(true)
        onSuccess()
    } else {
        App.getInstance().showToast(R.string.net_error)
    }
}
