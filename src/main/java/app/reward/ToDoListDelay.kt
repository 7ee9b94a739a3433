/*
 * Waits 5 seconds, then hides the pet to-do floating window only if it is still showing. It
 * records the time of the hide and then runs the callback.
 */
package app.reward

import app.dorneren.async.FloatWindowManager

import pet.FloatingWindowManager
import android.os.SystemClock
import kotlinx.coroutines.delay

class ToDoListDelay(
    private val pet: PetConfig,
    private val callback: () -> Unit
) {
    suspend fun run() {
        delay(5000)
        val key = FloatingWindowManager.WindowOperation.PET_TODO
        if (FloatWindowManager.getHelper(key.key)?.config?.isShow == true) {
            // Stored on the uptimeMillis clock, so any comparison against it must use the same
            // clock.
            pet.lastTodoShowTime = SystemClock.uptimeMillis()
            FloatingWindowManager.dismissType(key)
            callback.invoke()
        }
    }
}
