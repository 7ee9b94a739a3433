/*
 * Fetches memorial days on the IO dispatcher, then, back in the caller's context, lets
 * PetWindowManager decide from them whether to show or hide the habit dialog for the given pet.
 */
package app.dorneren.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 习惯养成弹框加载的协程体：通过 [PetWindowManager] 拉取 memorialDays
 * 并据此决定展示或隐藏习惯弹框。
 */
class ShowHabitDialogJob(
    private val petManager: PetManager,
    private val petConfig: PetInfo,
) {
    /**
     * 在后台拉取 memorialDays 并展示/隐藏习惯养成弹框。
     */
    suspend fun run() {
        val memorialDays = withContext(Dispatchers.IO) {
            PetWindowManager.fetchMemorialDays()
        }
        if (PetWindowManager.shouldShowHabit(petManager, memorialDays)) {
            PetWindowManager.showHabitDialog(petManager, petConfig, memorialDays)
        } else {
            PetWindowManager.hideHabitDialog(petManager, petConfig)
        }
    }
}
