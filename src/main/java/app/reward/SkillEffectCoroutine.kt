package app.reward

import com.renretro.dorneren.pet.skill.SkillView
import kotlinx.coroutines.flow.Flow

class SkillEffectCoroutine(private val flow: Flow<List<MotionState>>, private val view: SkillView) {
    suspend fun run() {
        // Suspends until the flow completes. Each emitted list is added to the effects already on
        // the view.
        flow.collect {
            view.effects += it
        }
    }
}
