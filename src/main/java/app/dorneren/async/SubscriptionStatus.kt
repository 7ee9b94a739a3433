package app.dorneren.async

import app.reward.PetInfo
import app.reward.UserInfo

/**
 * The user state LoginInfoViewModel publishes: whether someone is logged in and, if so, the user
 * info the server last sent. Logged out means no user, no pets and no coins.
 */
class SubscriptionStatus(
    val isLogin: Boolean,
    val user: UserInfo? = null,
    val isVip: Boolean = user?.isVip == true
) {
    val userId: String?
        get() = user?.userId

    val avatar: String?
        get() = user?.avatarUrl

    val coins: Int
        get() = user?.coin ?: 0

    val pets: List<PetInfo>
        get() = user?.pets ?: emptyList()

    /**
     * Signed in today; false without a user.
     */
    val isSigned: Boolean
        get() = user?.todaySign == true

    /**
     * The server sends firstCharge true until the user's first recharge.
     */
    val isRecharged: Boolean
        get() = user?.firstCharge == false

    val isNewUser: Boolean
        get() = user?.beginnerFlag == 1

    /**
     * A logged-out state: the pet the Pets tab shows goes back to the default one.
     */
    val resetOnLogout: Boolean
        get() = !isLogin
}
