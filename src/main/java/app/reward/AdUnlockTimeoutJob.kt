/*
 * After a fixed ten-second wait, hides the preview's loading view and shows the ad-failure toast;
 * cancelling the coroutine first skips both.
 */
package app.reward

import android.view.View
import app.dorneren.async.showToast
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity
import kotlinx.coroutines.delay

/**
 * 激励视频10秒后仍未展示则隐藏加载并提示展示失败
 */
suspend fun adUnlockTimeout(activity: PhotoPreviewActivity) {
    delay(10_000)
    activity.setLoadingVisibility(View.GONE)
    activity.showToast(com.renretro.beautify.collection.pets.R.string.reward_ad_show_failed)
}
