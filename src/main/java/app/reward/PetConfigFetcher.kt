package app.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the named pet's skill and finger from the user's server-side pet entry; every failure is
 * swallowed, so callers see no outcome.
 */
class PetConfigFetcher(private val petName: String) {
    private class PetConfigRequest {
        suspend fun request(): ResponseWrapper<UserInfo> = api.get().getUserInfo()
    }

    suspend fun fetch() {
        val r: ResponseWrapper<UserInfo>? =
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
                val user = r.data!!
                for (pet in user.pets) {
                    // Every matching pet entry is applied, so with duplicate names the last one
                    // wins.
                    if (pet.name == this.petName) {
                        val pc = PetRepository.findPet(this.petName)
                        pet.skinList?.let {
                            if (it.isNotEmpty()) {
                                // Only the first skin is used; a null or empty list keeps the
                                // current skill.
                                pc.skill = it[0]
                            }
                        }
                        pet.itemList?.let {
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
