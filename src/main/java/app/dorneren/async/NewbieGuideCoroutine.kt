/*
 * Waits until the activity is resumed, then sets the bottom bar visibility and shows the newbie
 * guide.
 */
package app.dorneren.async

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.launch

fun MainActivity.continueNewbieGuideIfNeed() {
    lifecycleScope.launch {
        // The block runs only while the lifecycle is resumed. It suspends until then and is
        // cancelled if the activity is destroyed first.
        lifecycle.withResumed {
            this@continueNewbieGuideIfNeed.run {
                setBottomBarVisibility(3)
                showNewbieGuide()
            }
        }
    }
}
