package app.dorneren.async

import com.renretro.dorneren.pet.skill.SkillView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartDrawLoop(private val view: SkillView, private val onFinished: () -> Unit) {
    suspend fun startDraw(scope: CoroutineScope) {
        while (true) {
            val currentTimeMillis = System.currentTimeMillis()
            // Stops once the clock passes view.endTime, then runs onFinished on the main
            // dispatcher.
            if (!(currentTimeMillis <= view.endTime)) {
                scope.launch(Dispatchers2.main) {
                    onFinished()
                }
                break
            }
            // Redraws about every 20 ms, near 50 frames per second, only while frames exist.
            if (!view.frames.isNullOrEmpty()) {
                view.postInvalidate()
                delay(20)
            }
        }
    }
}
