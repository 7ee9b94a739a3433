package app.pets.main.page.activity.market

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.reward.PetInfo

/**
 * The pets of the market page; null when the market could not be loaded.
 */
class PetsMarketViewModel : ViewModel() {
    val liveData = MutableLiveData<List<PetInfo>?>()
}
