/*
 * Calls the controller's refreshUi every 20 ms while the scope is active. It stops once 1300 ms
 * have passed since lastTouchTime.
 */
package app.reward

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class EffectDrawLoop(private val director: RippleEffectController) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // lastTouchTime must be on the uptimeMillis clock, or this difference is meaningless.
            val elapsed = SystemClock.uptimeMillis() - director.lastTouchTime
            if (elapsed > 1300) break
            // 每 20ms 触发一次绘制回调，直到超过 1300ms。
            director.refreshUi.invoke()
            delay(20)
        }
    }
}
