/*
 * Claims the login gift through the shared API and returns its result.
 */
package app.reward

class CanRewardPetRequest {
    suspend fun request() = ApiHolder.instance.get().claimLoginGift()
}
