package app.reward

/**
 * Suspends until the login gift claim returns.
 */
suspend fun rewardPetCoroutine(): Reward {
    return ApiHolder.instance.get().claimLoginGift()
}
