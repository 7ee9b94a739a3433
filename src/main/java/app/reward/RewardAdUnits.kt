package app.reward

import com.base.compact.ad.AdPosition

/**
 * Rewarded-video slots of the Functions tab's timer tiles. They have no slots of their own in
 * AdPosition, so they play in the extra-reward slots.
 */
object RewardAdUnits {
    /** Adds 15 minutes of feeling time. */
    val createTimerReward = AdPosition.OBTAIN_YUANQI_EXTRA

    /** Adds 10 minutes of feeling time. */
    val createTimedEventRewardVideo = AdPosition.OBTAIN_YUANQI_EXTRA
}
