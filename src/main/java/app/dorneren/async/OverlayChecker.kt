package app.dorneren.async

import android.content.Context
import androidx.core.content.edit
import app.reward.AppPrefs
import com.umeng.analytics.MobclickAgent

/**
 * Reports of the desktop pet once it has been opened with the overlay permission granted.
 */
object OverlayChecker {
    /**
     * Reports "pets_on_desktop" with [params] (pet_id, skin_id) at most once a day, sharing the
     * "report" stamp with the other places that send it.
     */
    fun onPetAutoOpened(context: Context, params: Map<String, String>) {
        val prefs = AppPrefs.prefs
        if (System.currentTimeMillis() - prefs.getLong("report", 0L) >= 86400000L) {
            MobclickAgent.onEvent(context, "pets_on_desktop", params)
            prefs.edit { putLong("report", System.currentTimeMillis()) }
        }
    }
}
