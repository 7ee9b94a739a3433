package app.reward

import android.graphics.PointF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.random.Random

class EffectFadeLoop(private val director: RippleEffectController) {

    /**
     * While the finger is held, adds a particle at the touch point every 60 ms, each drawing a
     * random one of the director's frames. resetTouch cancels this loop on release.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && director.bitmaps.isNotEmpty()) {
            val motionId = Random.nextInt(director.bitmaps.size)
            director.effects.add(
                PetMotionFactory.createMotion(0, 0, motionId, PointF(director.touchX, director.touchY), null, null)
            )
            delay(60)
        }
    }
}
