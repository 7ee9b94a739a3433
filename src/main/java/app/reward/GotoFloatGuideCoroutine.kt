/*
 * Waits 500 ms, then opens PermissionRepairGuideActivity, but only if the activity is not null,
 * finishing or destroyed after that wait.
 */
package app.reward

import android.app.Activity
import android.content.Intent

import com.renretro.dorneren.page.guide.PermissionRepairGuideActivity

import kotlinx.coroutines.delay

object GotoFloatGuideCoroutine {
    suspend fun gotoFloatGuide(activity: Activity?) {
        delay(500)
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, PermissionRepairGuideActivity::class.java))
    }
}
