/*
 * Claims the login gift on the caller's coroutine context, without switching to IO.
 */
package app.reward

suspend fun fetchRewardPetJob(): LoginGiftClaimResponse {
    return ApiHolder.api().claimLoginGift()
}
