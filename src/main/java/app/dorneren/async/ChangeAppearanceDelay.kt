/*
 * Suspends three seconds, then asks PetWindowManager to show the pet's appearance.
 */
package app.dorneren.async

import kotlinx.coroutines.delay

suspend fun changeAppearanceDelay(
    pet: PetManager,
    action: PetAction,
    target: PetTarget,
) {
    delay(3000L)
    PetWindowManager.showAppearance(pet, action, target)
}
