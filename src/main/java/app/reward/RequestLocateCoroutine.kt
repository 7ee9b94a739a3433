/*
 * Reports the screen position of the farm's collectBubbles view through a callback once the
 * fragment is resumed. requestLocate suspends in withResumed until the lifecycle reaches RESUMED,
 * then runs PostLocateBlock. That block posts LocateRunnable to the view, so the position is read
 * later on the view's message queue rather than inside the resumed block.
 */
package app.reward

import androidx.lifecycle.withResumed

object RequestLocateCoroutine {
    private class PostLocateBlock(
        private val farmFragment: FarmFragment,
        private val callback: (IntArray) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            farmFragment.binding.collectBubbles.post(LocateRunnable(farmFragment, callback))
        }
    }

    private class LocateRunnable(
        private val farmFragment: FarmFragment,
        private val callback: (IntArray) -> Unit
    ) : Runnable {
        override fun run() {
            // Index 0 receives x and index 1 receives y.
            val location = IntArray(2)
            farmFragment.binding.collectBubbles.getLocationOnScreen(location)
            callback(location)
        }
    }

    // INFO: getLocationOnScreen 在 onResume 后执行，IntArray(2) 承接 [x, y]
    suspend fun requestLocate(
        farmFragment: FarmFragment,
        callback: (IntArray) -> Unit,
    ) {
        val lifecycle = farmFragment.lifecycle
        lifecycle.withResumed(PostLocateBlock(farmFragment, callback))
    }
}
