/*
 * Once the fragment is resumed, posts to the locate button and hands its screen coordinates to
 * onLocated.
 */
package app.dorneren.async

import androidx.lifecycle.withResumed
import app.reward.FarmFragment
// 界面处于 RESUMED 后取定位按钮在屏幕上的坐标
suspend fun FarmFragment.locateButton(onLocated: (IntArray) -> Unit) {
    withResumed {
        binding.locateButton.post {
            val location = IntArray(2)
            binding.locateButton.getLocationOnScreen(location)
            onLocated(location)
        }
    }
}
