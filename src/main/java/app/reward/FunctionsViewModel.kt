package app.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Server calls of the Functions tab. Both run in viewModelScope, so a request outlives the view
 * but not the fragment.
 */
class FunctionsViewModel : ViewModel() {

    /**
     * Adds [minutes] to the default pet's feeling time. success gets the pet the server sends
     * back (fedDate and mood); a failed or thrown request shows the network error toast instead.
     */
    fun extendFeelingTime(minutes: Int, success: (JsonObject?) -> Unit) {
        viewModelScope.launch {
            try {
                val reply = withContext(Dispatchers.IO) { ApiHolder.instance.api.extendFeelingTime(minutes) }
                if (reply.get("ret")?.asInt == 200) {
                    success(reply.getAsJsonObject("result"))
                    return@launch
                }
            } catch (e: Exception) {
                AppLogger.log("extendFeelingTime ${e.message}")
            }
            Toasts.showToastRes(App.getInstance(), R.string.error_network_1)
        }
    }

    /**
     * Fetches the feel records into FeelStore; onLoaded runs only after they are saved.
     */
    fun fetchFeelList(onLoaded: () -> Unit) {
        viewModelScope.launch {
            try {
                getFeels(onLoaded)
            } catch (e: Exception) {
                Toasts.showToastRes(App.getInstance(), R.string.net_error)
            }
        }
    }
}
