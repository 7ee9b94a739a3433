/*
 * Loads memorial days on the IO dispatcher and shows them if the pet should present them.
 * Otherwise it returns the pet to its idle state.
 */
package app.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ── 协程任务 ─────────────────────────────────────────────────────────────────

suspend fun TodoListCoroutine(
    repository: PetRepository,
    config: PetConfig,
) {
    val memorialDays = withContext(Dispatchers.IO) {
        PetActions.queryMemorialDays()
    }

    if (PetActions.shouldShowMemorialDay(repository, memorialDays)) {
        PetActions.showCommemorateDays(repository, config, memorialDays)
        return
    }

    PetActions.resumeIdle(repository, config)
}
