/*
 * Suspends while the shared API client claims the login gift, then returns its response.
 */
package app.reward

suspend fun rewardPetCoroutine(): LoginGiftClaimResponse {
    return ApiHolder.instance.get().claimLoginGift()
}
