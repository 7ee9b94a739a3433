/*
 * Fetches the ad banner list and posts the outcome to banners as a LoadState, on success or
 * failure.
 */
package app.reward

import app.dorneren.async.BannerItem
import app.dorneren.async.LoadState

internal suspend fun UserViewModel.loadBanner() {
    try {
        val it = ApiHolder.getApi().getAdBanner()
        val items: LoadState<List<BannerItem>> = if (it.isSuccess())
            LoadState(status = 2, data = it.data())
        else LoadState(status = 3, data = null, code = -1)
        banners.postValue(items)
    } catch (e: Exception) {
        banners.postValue(LoadState(status = 3, data = null, code = -1))
    }
}
