package app.reward

/**
 * Any failure, returned or thrown, posts state 3 with code -1, so observers always receive a
 * result.
 */
internal suspend fun BannerViewModel.loadBanner() {
    try {
        val it = ApiHolder.getApi().getAdBanner()
        val items = if (it.isSuccess())
            LoadResult(state = 2, items = it.data())
        else LoadResult(state = 3, items = null, code = -1)
        banners.postValue(items)
    } catch (e: Exception) {
        banners.postValue(LoadResult(state = 3, items = null, code = -1))
    }
}
