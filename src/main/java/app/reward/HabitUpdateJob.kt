/*
 * Serializes the habit to JSON with Gson and posts it as an application/json body on the IO
 * dispatcher. Back on the caller's context it either runs onSuccess or toasts the network-error
 * string. Exceptions from the call are not caught here.
 */
package app.reward

import app.dorneren.async.showToast

import com.google.gson.Gson
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 提交习惯数据，成功时回调，失败时提示网络错误
 */
suspend fun updateHabit(onSuccess: () -> Unit, habit: Habit) {
    val habitStr = withContext(Dispatchers.IO) {
        ApiClient.service.saveHabit(
            Gson()
                .toJson(habit)
                .toString().toRequestBody("application/json".toMediaTypeOrNull())
        )
    }
    if (habitStr.isSuccess()) {
        onSuccess.invoke()
    } else {
        App.getInstance().showToast(App.getInstance().getString(com.renretro.beautify.collection.pets.R.string.net_error))
    }
}
