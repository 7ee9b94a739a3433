/*
 * Loads memorial days on the IO dispatcher, then back in the caller's context shows the memorial
 * dialog if any days apply to petManager, otherwise the mood dialog.
 */
package app.dorneren.async

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 查询纪念日后显示纪念日提醒或心情提醒
 */
class FeelRemindDialogAction(
    val petManager: PetManager,
    val petData: PetData
) {

    suspend fun invoke() {
        val petList = withContext(Dispatchers.IO) {
            PetWindowManager.queryMemorialDays()
        }

        if (PetWindowManager.hasMemorialDays(petManager, petList)) {
            PetWindowManager.showMemorialDialog(petManager, petData, petList)
        } else {
            PetWindowManager.showFeelDialog(petManager, petData)
        }

    }
}
