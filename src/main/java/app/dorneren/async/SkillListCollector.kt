/*
 * Appends each emitted list of skill effects to the view's effects, keeping the ones added before.
 */
package app.dorneren.async

import com.renretro.dorneren.pet.skill.SkillView
import kotlinx.coroutines.flow.FlowCollector

class SkillListCollector constructor(
    private val skillView: SkillView
) : FlowCollector<List<SkillEffect>> {
    override suspend fun emit(value: List<SkillEffect>) {
        skillView.effects.addAll(value)
    }
}
