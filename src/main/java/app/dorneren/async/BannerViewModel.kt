package app.dorneren.async

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The banner of the Mine tab. The config is requested once, when the model is made; bannerState
 * starts at LOADING and then holds the loaded config or the failure (see loadBanner).
 */
class BannerViewModel : ViewModel() {
    val bannerState = MutableLiveData<LoadState<BannerItem>>(LoadState())

    init {
        viewModelScope.launch {
            loadBanner(this@BannerViewModel)
        }
    }
}
