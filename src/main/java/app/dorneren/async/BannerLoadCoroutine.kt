/*
 * Requests the banner ad config through RetrofitHolder's API and posts a loaded or failed
 * LoadState to bannerState. Any thrown exception also posts the failed state.
 */
package app.dorneren.async

suspend fun loadBanner(bannerViewModel: BannerViewModel) {
    try {
        val service = RetrofitHolder.api()
        val result = service.getBannerAdConfig()
        // State 2: loaded, state 3: failed.
        if (result.isSuccess()) {
            bannerViewModel.bannerState.postValue(LoadState(2, result.data))
        } else {
            bannerViewModel.bannerState.postValue(LoadState(3, null, -1))
        }
    } catch (e: Exception) {
        bannerViewModel.bannerState.postValue(LoadState(3, null, -1))
    }
}
