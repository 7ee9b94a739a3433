package app.dorneren.async

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reward.FeelStore
import com.google.gson.Gson
import com.renretro.dorneren.page.function.feel.FeelSaveBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the today-feel screen's records to the server and keeps the local copy the feeling
 * calendar reads (FeelStore) in step with it.
 */
class FeelViewModel : ViewModel() {

    /**
     * Sends [feel] to /mood/save (saveFeel), then reloads the user's feels into FeelStore; a failed
     * save shows the failure toast and leaves the local copy as it was.
     */
    fun put(feel: FeelSaveBean) {
        viewModelScope.launch {
            saveFeel(feel) {
                viewModelScope.launch(Dispatchers.IO) {
                    val feels = RetrofitHolder.getPetApi().getMood()
                    if (feels.isSuccess) {
                        FeelStore.saveFeels(Gson().toJson(feels.data))
                    }
                }
            }
        }
    }
}
