/*
 * Suspends until the activity is resumed, then shows the newbie guide's login step.
 */
package app.reward

import androidx.lifecycle.withResumed
import com.renretro.dorneren.MainActivity

class NewbieGuideResumeCoroutine(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.lifecycle.withResumed {
            activity.newbieGuide.showLoginStep()
        }
    }
}
