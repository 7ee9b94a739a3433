/*
 * Serialises a habit to JSON and posts it on the IO dispatcher, then handles the result back on
 * the caller's dispatcher. On success it refreshes user info and schedules work if the habit was
 * not yet uploaded. It then marks the habit uploaded and calls onSuccess. On failure it only
 * toasts a network error and leaves the habit untouched.
 */
package app.dorneren.async

import app.reward.Habit
import app.reward.HabitWorkManager

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 更新习惯。
 * 成功后：刷新登录信息，必要时排程同步，标记已更新，回调 [onSuccess]。
 */
internal suspend fun habitUpdateCoroutine(habit: Habit, onSuccess: () -> Unit) {
    val response = withContext(Dispatchers.IO) {
        val baseApi = RetrofitHolder.api()
        val json = Gson().toJson(habit).toString()
        val jSONObject = json.toRequestBody("application/json".toMediaType())
        baseApi.saveHabit(jSONObject)
    }
    if (response.isSuccess()) {
        ServiceLocator2.instance.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
        if (!habit.isUploaded) {
            HabitWorkManager.schedule(habit)
        }
        habit.setUploaded(true)
        onSuccess()
    } else {
        App.getInstance().showToast(R.string.net_error)
    }
}
