package app.reward

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Updates the named pet's skill and finger from the user's server-side pet entry; every failure is
 * swallowed, so callers see no outcome. Launched as a coroutine body by the pet openers.
 */
class PetConfigFetcher(private val petName: String) : suspend (CoroutineScope) -> Unit {
    /** The form the openers launch; the continuation is not used. */
    constructor(petName: String, completion: Continuation<*>?) : this(petName)

    private class PetConfigRequest {
        suspend fun request(): UserResponse = ApiHolder.api().getUserInfo()
    }

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val r: UserResponse? =
            try {
                withContext(Dispatchers.IO) {
                    PetConfigRequest().request()
                }
            } catch (e: Exception) {
                // A failed request leaves the local pet config untouched.
                return
            }
        try {
            if (r?.isSuccess == true) {
                val user = r.result!!
                for (pet in user.pets) {
                    // Every matching pet entry is applied, so with duplicate names the last one
                    // wins.
                    if (pet.petId == this.petName) {
                        val pc = PetRepository.getPetConfig(this.petName)
                        pet.skills().let {
                            if (it.isNotEmpty()) {
                                // Only the first skill is used; an empty list keeps the current
                                // skill.
                                pc.skill = it[0]
                            }
                        }
                        pet.fingers().let {
                            if (it.isNotEmpty()) {
                                pc.finger = it[0]
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
