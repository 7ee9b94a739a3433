/*
 * Suspends until the activity's lifecycle is at least RESUMED, then shows its newbie guide inside
 * that resumed window.
 */
package app.dorneren.async

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.renretro.dorneren.MainActivity

/**
 * 继续新手引导：生命周期至少为 RESUMED 时，调用 [MainActivity.newbieGuide].show()。
 */
internal suspend fun continueNewbieGuideCoroutine(activity: MainActivity) {
    activity.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
        activity.newbieGuide.show()
    }

}
