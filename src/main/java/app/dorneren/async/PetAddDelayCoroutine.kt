/*
 * Adds the receiver pet via PetManager with WindowMode.NONE after 300 ms.
 */
package app.dorneren.async

import kotlinx.coroutines.delay

suspend fun PetInfo.addPetAfterDelay() {
    delay(300)
    PetManager.addPet(this, WindowMode.NONE)
}
