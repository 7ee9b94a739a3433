package app.reward

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dorneren.async.BannerItem
import app.dorneren.async.LoadState
import app.reward.loadBanner as requestBanner
import kotlinx.coroutines.launch

/**
 * The Mine tab's own model, kept in the fragment's ViewModelStore: its banner. banners starts at
 * LOADING; loadBanner fetches the banner and posts it or the failure (see BannerLoadCoroutine).
 */
class UserViewModel : ViewModel() {
    val banners = MutableLiveData<LoadState<List<BannerItem>>>(LoadState())

    fun loadBanner() {
        viewModelScope.launch { requestBanner() }
    }
}
