package app.dorneren.async

import app.reward.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once a pet is opened on the desktop: checks how long the pet and its skin may still be
 * used (PetManager.currentPetId holds the skin). When the pet had to be hidden, the user info is
 * fetched again so the pet lists show the change.
 */
class BindPetTask(private val petId: String) : suspend (CoroutineScope) -> Unit {

    /** The form the opener launches; the continuation is not used. */
    constructor(petId: String, completion: Continuation<*>?) : this(petId)

    override suspend fun invoke(scope: CoroutineScope) {
        if (PetManager.checkValidityPeriodWindow(petId, PetManager.currentPetId)) {
            ServiceLocator.get(LoginInfoViewModel::class.java).fetchUserInfo(null)
        }
    }
}
