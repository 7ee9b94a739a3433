/*
 * Waits half a second, then opens the permission repair guide; it must be called from a coroutine.
 */
package app.dorneren.async

import android.app.Activity
import android.content.Intent
import com.renretro.dorneren.page.guide.PermissionRepairGuideActivity
import kotlinx.coroutines.delay

suspend fun gotoFloatGuide(activity: Activity?) {
    delay(500)
    // The activity is checked after the delay because it may have closed while waiting.
    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        activity.startActivity(Intent(activity, PermissionRepairGuideActivity::class.java))
    }
}
