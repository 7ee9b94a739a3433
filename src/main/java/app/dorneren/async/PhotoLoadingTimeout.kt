package app.dorneren.async

import android.view.View
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity
import kotlinx.coroutines.delay

/**
 * The photo preview's unlock video gets 10 seconds to load; after that the loading is hidden and
 * the failure toast shown. The ad's callbacks cancel this job when it answers in time.
 */
suspend fun hideLoadingAfterTimeout(activity: PhotoPreviewActivity) {
    delay(10_000)
    activity.mViewBinding.loadingLayout.visibility = View.GONE
    activity.showToast(R.string.reward_ad_show_failed)
}
