/*
 * After a five-second delay, if the stored pet_todo config is enabled, this records the uptime,
 * starts the PET_TODO task and runs onExecute.
 */
package app.dorneren.async

import android.os.SystemClock
import kotlinx.coroutines.delay

// 代办行为
suspend fun PetTodoDelayCoroutine(
    dialogMgr: PetFloatingDialogMgr,
    onExecute: () -> Unit,
) {
    delay(5000L)

    val task = PetTaskManager.Task.PET_TODO

    val todos = PetConfigStore.get("pet_todo")

    val config = todos?.config

    if (config != null && config.todoEnabled) {
        dialogMgr.lastTodoTime = SystemClock.uptimeMillis()

        PetTaskManager.start(task)

        onExecute.invoke()
    }
}
