/*
 * Posts a Feel as JSON on the IO dispatcher. Back on the caller's context, it runs onSuccess when
 * the response reports success or shows a failure toast otherwise.
 */
package app.reward

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SaveFeelCoroutine(private val onSuccess: () -> Unit, private val feel: Feel) {

    suspend fun run() {
        // withContext rethrows any exception from the request, in which case run ends without
        // calling onSuccess or showing the toast.
        val result = withContext(Dispatchers.IO) {
            SaveFeelRequestCoroutine(feel).run()
        }
        if (result.isSuccess()) {
            onSuccess.invoke()
        } else {
            ToastHelper.show(
                R.string.record_mood_fail,
                "App.getInstance().getStrin….string.record_mood_fail)",
                App.getInstance()
            )
        }
    }

    class SaveFeelRequestCoroutine(private val feel: Feel) {
        suspend fun run(): ApiResponse {
            return ApiHolder.instance.api()
                .saveMood(Gson().toJson(feel).toString().toRequestBody("application/json".toMediaTypeOrNull()))
        }
    }
}
