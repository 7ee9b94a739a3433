/*
 * Posts a mood record as a Gson-made JSON body on the IO dispatcher, then on the caller's context
 * runs onSaved on success or shows a failure toast; exceptions from the call are not caught.
 */
package app.dorneren.async

import app.reward.PrefUtils
import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.feel.FeelSaveBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun saveFeel(feel: FeelSaveBean, onSaved: () -> Unit) {
    val result = withContext(Dispatchers.IO) {
        val api = RetrofitHolder.getPetApi()
        val body = Gson().toJson(feel)
            .toRequestBody("application/json".toMediaType())
        api.saveMood(body)
    }
    // onSaved runs after withContext returns, on the caller's dispatcher rather than IO.
    if (result.isSuccess) {
        onSaved()
    } else {
        PrefUtils.showToastResource(
            R.string.record_mood_fail,
            "App.getInstance().getStrin\u2026.string.record_mood_fail)",
            App.getInstance()
        )
    }
}
