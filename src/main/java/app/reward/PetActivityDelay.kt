/*
 * After a 300 ms pause, resets the pet's idle action to NONE.
 */
package app.reward

import kotlinx.coroutines.delay

class PetActivityDelay(private val pet:PetConfig){
    suspend fun run() {
        delay(300)
        PetActions.updateIdle(PetRepository, pet, PetAction.NONE)
    }

}
