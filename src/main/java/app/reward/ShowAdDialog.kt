package app.reward

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.base.compact.ad.AdPosition
import com.renretro.beautify.collection.pets.R

const val ONE_MINUTE = 60 * 1000L

/**
 * Prefs key of the time the ad tip of the Functions tab was last let through.
 */
const val SP_SHOW_AD_TIP_TIME = "sp_show_ad_tip_time"

/**
 * Tells the user a rewarded video comes next. Confirming plays the video of [position] in
 * [activity]; [positiveButtonClick] runs once the video was shown and closed, a video that fails
 * only shows a toast.
 */
class ShowAdDialog(
    private val context: Context,
    private val position: AdPosition,
    private val interval: Long,
    private val activity: Activity,
    private val positiveButtonClick: (DialogInterface, Int) -> Unit
) {

    fun show() {
        AlertDialog.Builder(context)
            .setMessage(R.string.watch_video)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.watch_video) { dialog, which -> playVideo(dialog, which) }
            .show()
    }

    /**
     * True when [key] was let through less than interval ago; otherwise stores now under it and
     * returns false, so the tip shows at most once per interval.
     */
    fun hasShown(key: String): Boolean {
        val now = System.currentTimeMillis()
        if (now - AppPrefs.prefs.getLong(key, 0L) < interval) {
            return true
        }
        AppPrefs.prefs.edit().putLong(key, now).apply()
        return false
    }

    private fun playVideo(dialog: DialogInterface, which: Int) {
        if (!AdConfigStore.getConfig(position.configName).enabled) {
            Toasts.showToastRes(context, R.string.reward_ad_show_failed)
            return
        }
        val loader = AdLoader.create(activity, position.sid, position.configName.lowercase())
        loader.listener = object : AdListener {
            private var shown = false

            override fun onAdError(error: AdError) = Toasts.showToastRes(context, R.string.reward_ad_show_failed)

            override fun onAdFailed(message: String) = Toasts.showToastRes(context, R.string.reward_ad_show_failed)

            override fun onAdShow() {
                shown = true
            }

            override fun onAdClose() {
                if (shown) positiveButtonClick(dialog, which)
            }

            override fun onAdClick(message: String) {}

            override fun onAdSkip(message: String) {}
        }
        loader.load()
    }
}
