/*
 * After five seconds, closes the drink-reminder window and calls onSuccess, but only if that
 * window is still shown; otherwise it does nothing.
 */
package app.reward

import pet.FloatingWindowManager

import app.dorneren.async.FloatWindowManager

import kotlinx.coroutines.delay

suspend fun remindDrinkCoroutine2(onSuccess: () -> Unit) {
    delay(5000)
    var operation = FloatingWindowManager.WindowOperation.PET_REMIND_DRINK
    if (FloatWindowManager.getHelper(operation.key)?.config?.isShow == true) {
        FloatingWindowManager.dismissType(operation)
        onSuccess.invoke()
    }
}
