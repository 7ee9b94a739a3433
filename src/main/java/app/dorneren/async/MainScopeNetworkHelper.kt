/*
 * Queries the server for a pet's purchase and skill state on the IO dispatcher. Unsuccessful
 * responses and exceptions come back as zero results instead of errors.
 */
package app.dorneren.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MainScopeNetworkHelper {
    suspend fun checkPetBuyState(userId: String, petId: String): PetBuyInfo = try {
        withContext(Dispatchers.IO) {
            val api = RetrofitHolder.api
            val m = api.checkUserPet(userId, petId)
            if (m.isSuccess()) m.data() else PetBuyInfo(
                0,
                0
            )
        }
    } catch (e: Exception) {
        PetBuyInfo(0, 0)
    }


    suspend fun checkSkillState(userId: String, petId: String): Int = try {

        withContext(Dispatchers.IO) {
            val api = RetrofitHolder.api
            val m = api.checkPetInfo(userId, petId)
            // A successful response with null data also yields 0.
            if (m.isSuccess()) m.data()?.value() ?: 0 else 0
        }
    } catch (e: Exception) {
        0
    }
}
