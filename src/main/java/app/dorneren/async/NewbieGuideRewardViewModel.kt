/*
 * Starts the beginner gift request once per view model and exposes it as a Deferred that yields
 * null on any exception.
 */
package app.dorneren.async

import app.reward.CheckInReward
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class NewbieGuideRewardViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var reward: Deferred<CheckInReward?>

    fun fetchInfo() {
        // Repeat calls reuse the first Deferred; reading reward before fetchInfo throws because it
        // is lateinit.
        if (this::reward.isInitialized) {
            return
        }
        reward = viewModelScope.async(Dispatchers.IO) {
            try {
                RetrofitHolder.createPetApi().getBeginnerGiftInfo().data
            } catch (_: Exception) {
                null
            }
        }
    }
}
