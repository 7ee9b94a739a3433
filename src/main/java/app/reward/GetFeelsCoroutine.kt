/*
 * Loads mood data off the main thread, saves it as JSON and then runs `f`; on a failed response it
 * shows a network-error toast instead.
 */
package app.reward

import com.google.gson.Gson
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getFeels(f: () -> Unit) {
    val response = withContext(Dispatchers.IO) { ApiHolder.api().getMood() }
    if (response.isSuccess) {
        FeelStore.saveFeels(Gson().toJson(response.data).toString())
        // `f` runs only after the save and back on the caller's context, never when the request
        // fails.
        f.invoke()
    } else {
        PrefUtils.showToastResource(
            R.string.net_error,
            "App.getInstance().getString(R.string.net_error)",
            App.getInstance()
        )
    }
}
