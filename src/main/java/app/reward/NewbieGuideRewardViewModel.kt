/*
 * Starts one beginner-gift request on the IO dispatcher and keeps its Deferred. A failure yields
 * null.
 */
package app.reward

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class NewbieGuideRewardViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * fetchInfo must run before reward is read. Otherwise lateinit access throws.
     */
    lateinit var reward: Deferred<CheckInReward?>

    fun fetchInfo() {
        // Repeat calls reuse the first request.
        if (::reward.isInitialized) {
            return
        }
        reward = viewModelScope.async(Dispatchers.IO) {
            return@async try {
                val api = NetworkConfig.instance.createApi()
                api.getBeginnerGiftInfo().data
            } catch (e: Exception) {
                null
            }
        }
    }
}
