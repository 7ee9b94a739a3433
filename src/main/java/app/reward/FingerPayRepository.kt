package app.reward

import app.dorneren.async.RetrofitHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the server whether the user owns one of a pet's paid items, such as its finger effect.
 */
object FingerPayRepository {
    /**
     * 1 when the item [code] of pet [petId] is owned, 0 when it is not or the check failed, so a
     * failed check offers the purchase rather than unlocking for free.
     */
    suspend fun queryState(petId: String, code: String): Int = withContext(Dispatchers.IO) {
        try {
            RetrofitHolder.api.checkPetInfo(petId, code).data()?.value() ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
