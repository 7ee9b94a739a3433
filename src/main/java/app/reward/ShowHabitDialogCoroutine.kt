/*
 * Loads the pet list on IO, then, back on the caller's context, shows memorial days or refreshes
 * the pet's action.
 */
package app.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowHabitDialogCoroutine(
    private val petRepository: PetRepository,
    private val config: PetConfig
) {
    /**
     * 在 IO 线程加载纪念日，需要展示时弹出纪念日，否则刷新宠物动作
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        loadPetList()
    }.let { memorialDays ->
        if (shouldShowMemorialDay(petRepository, memorialDays)) {
            showCommemorateDays(petRepository, config, memorialDays)
        } else {
            refreshAction(petRepository, config)
        }
    }
}
