/*
 * Once the activity is resumed, selects tab 3 and shows the farm guide.
 */
package app.reward

import androidx.lifecycle.withResumed
import com.renretro.dorneren.MainActivity

suspend fun NewbieGuideContinuation(activity: MainActivity) {
    activity.withResumed {
        activity.selectTab(3)
        MainActivity.showFarmGuide(activity)
    }
}
