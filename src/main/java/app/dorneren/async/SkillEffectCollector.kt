/*
 * Passes every list the skills flow emits to a SkillListCollector for the view, suspending until
 * the flow completes.
 */
package app.dorneren.async

import com.renretro.dorneren.pet.skill.SkillView
import kotlinx.coroutines.flow.Flow

class SkillEffectCollector(
    private val skillsFlow: Flow<List<SkillEffect>>, private val skillView: SkillView
) {
    suspend fun collect() {
        skillsFlow.collect(SkillListCollector(skillView))
    }
}
