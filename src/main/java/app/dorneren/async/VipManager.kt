package app.dorneren.async

/**
 * The signed-in user's membership, read from the shared LoginInfoViewModel.
 */
object VipManager {
    /**
     * The current subscription when the user is a VIP member, null otherwise (also when signed
     * out or not yet loaded).
     */
    fun getVipInfo(): SubscriptionStatus? =
        ServiceLocator2.instance.get(LoginInfoViewModel::class.java).state.value?.takeIf { it.isVip }
}
