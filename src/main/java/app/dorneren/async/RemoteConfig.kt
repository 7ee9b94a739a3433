package app.dorneren.async

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.reward.ApiHolder
import com.google.gson.JsonObject
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The server's remote config (/config/risk), fetched once per process when first observed. A
 * failed fetch leaves configData without a value.
 */
object RemoteConfig {
    private val data = MutableLiveData<JsonObject>()

    val configData: LiveData<JsonObject> by lazy {
        App.getInstance().scope.launch(Dispatchers.IO) {
            try {
                data.postValue(ApiHolder.api().getRiskConfig())
            } catch (e: Exception) {
                "riskConfig: ${e.message}"
            }
        }
        data
    }
}
