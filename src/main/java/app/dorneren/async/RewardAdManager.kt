package app.dorneren.async

import android.app.Activity
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * The shared rewarded ad. Callers bind it to their activity and listener before each attempt,
 * then show it when isLoaded or load it and wait for the listener.
 */
class RewardAdManager {
    var activity: Activity? = null
    var listener: MaxRewardedAdListener? = null
    private var rewardedAd: MaxRewardedAd? = null

    fun isLoaded(): Boolean = rewardedAd?.isReady == true

    /**
     * Does nothing until an activity is bound; the ad reports to the listener bound at this call.
     */
    fun load() {
        val host = activity ?: return
        val ad = rewardedAd ?: MaxRewardedAd.getInstance(AdAttributeRegistry.AdType.EXTRA_YUANQI.appId, host)
            .also { rewardedAd = it }
        ad.setListener(listener)
        ad.loadAd()
    }

    fun show(placement: String) {
        rewardedAd?.let {
            it.setListener(listener)
            it.showAd(placement)
        }
    }

    fun destroy() {
        rewardedAd?.destroy()
        rewardedAd = null
        activity = null
    }

    companion object {
        @JvmField
        var instance: RewardAdManager? = null
    }
}
