package app.dorneren.async

import androidx.lifecycle.Observer
import com.google.gson.JsonObject

/**
 * Keeps the "risk" level of the remote config in AppState; a config without it counts as 0.
 */
class RemoteConfigObserver : Observer<JsonObject> {
    override fun onChanged(value: JsonObject) {
        val risk = value.get("risk")
        AppState.risk = if (risk != null && risk.isJsonPrimitive) risk.asInt else 0
    }
}
