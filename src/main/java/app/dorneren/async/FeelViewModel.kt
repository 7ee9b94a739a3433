package app.dorneren.async

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reward.FeelStore
import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.feel.FeelSaveBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Saves the today-feel screen's records to the server and keeps the local copy the feeling
 * calendar reads (FeelStore) in step with it.
 */
class FeelViewModel : ViewModel() {

    /**
     * Sends [feel] to /mood/save, then reloads the user's feels into FeelStore; a failed save shows
     * the failure toast and leaves the local copy as it was.
     */
    fun put(feel: FeelSaveBean) {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                val api = RetrofitHolder.getPetApi()
                val result = api.saveMood(Gson().toJson(feel).toRequestBody("application/json".toMediaType()))
                if (result.isSuccess) {
                    val feels = api.getMood()
                    if (feels.isSuccess) {
                        FeelStore.saveFeels(Gson().toJson(feels.data))
                    }
                }
                result.isSuccess
            }
            if (!saved) {
                Toast.makeText(App.getInstance(), R.string.record_mood_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
