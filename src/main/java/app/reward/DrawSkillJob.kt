/*
 * Keeps requesting redraws of the skill view about every 20 ms while it has frames, until its
 * endTime passes. It then runs onFinished in a child coroutine on the main dispatcher.
 */
package app.reward

import com.renretro.dorneren.pet.skill.SkillView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 在结束时间前持续重绘技能帧，结束后在主线程回调
 */
suspend fun CoroutineScope.startDraw(skillView: SkillView, onFinished: () -> Unit) {
    while (System.currentTimeMillis() <= skillView.endTime) {
        if (skillView.frameBitmaps?.isNotEmpty() == true) {
            skillView.postInvalidate()
            delay(20)
        }
    }
    launch(Dispatchers.Main) {
        onFinished.invoke()
    }
}
