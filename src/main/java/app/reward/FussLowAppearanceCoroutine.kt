/*
 * Waits three seconds and then applies the fuss-low appearance change; cancelling the coroutine
 * during the wait skips the change.
 */
package app.reward

import kotlinx.coroutines.delay

suspend fun fussLowAppearanceCoroutine(
    model: PetRepository,
    drawable: PetConfig,
    onAnimationEnd: PetAction
) {
    delay(3000)
    PetActions.changeAppearanceForFussLow(model, drawable, onAnimationEnd)
}
