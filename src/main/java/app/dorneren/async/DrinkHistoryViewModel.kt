/*
 * Loads drink history for a date on the IO dispatcher and posts the outcome to historyState as a
 * LoadState: state 2 with the data on success, and state 3 with null and -1 on a failed answer or
 * any exception.
 */
package app.dorneren.async

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrinkHistoryViewModel : ViewModel() {

    /**
     * Holds a default LoadState until a load posts; postValue is needed because the work runs off
     * the main thread.
     */
    val historyState =
        MutableLiveData<LoadState<DrinkHistory>>(LoadState())

    fun loadDrinkHistory(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = RetrofitHolder.createPetApi().getDrinkHistory(date)
                // A date containing '?' also sends an analytics event. This runs after the
                // request, so it is skipped when getDrinkHistory throws.
                if (date.contains("?")) {
                    val bundle = Bundle()
                    bundle.putString("drink_water_time_error", "history")
                    val map = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        val value = bundle.get(key).toString()
                        map[key] = value
                    }
                    // Swallowing analytics errors keeps them from reaching the outer catch and
                    // turning a loaded result into state 3.
                    try {
                        val attributes = HashMap<String, String>()
                        attributes.putAll(map)
                        MobclickAgent.onEvent(App.getInstance(), "event", map)
                    } catch (_: Throwable) {
                    }
                }
                // Only isSuccess decides; the data is posted as returned.
                if (result.isSuccess) {
                    historyState.postValue(
                        LoadState(
                            2,
                            result.data
                        )
                    )
                } else {
                    historyState.postValue(LoadState(3, null, -1))
                }
            } catch (ex: Exception) {
                historyState.postValue(LoadState(3, null, -1))
            }
        }
    }
}
