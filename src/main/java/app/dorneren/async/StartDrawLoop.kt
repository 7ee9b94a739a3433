package app.dorneren.async

import com.renretro.dorneren.pet.skill.SkillView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartDrawLoop(private val view: SkillView, private val onFinished: () -> Unit) {
    suspend fun startDraw(scope: CoroutineScope) {
        while (true) {
            val currentTimeMillis = System.currentTimeMillis()
            // Stops once the clock passes view.endTime, then runs onFinished on the main
            // dispatcher.
            if (!(currentTimeMillis <= view.endTime)) {
                scope.launch(Dispatchers.Main) {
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

/**
 * Runs the draw loop of [view] on a background dispatcher in the view's scope; [onFinished] runs
 * on the main thread once the skill's time is over.
 */
fun launchSkillDraw(view: SkillView, onFinished: () -> Unit): Job =
    view.scope.launch(Dispatchers.Default) { StartDrawLoop(view, onFinished).startDraw(this) }
