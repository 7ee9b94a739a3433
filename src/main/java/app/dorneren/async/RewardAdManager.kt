package app.dorneren.async

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * The shared rewarded ad. Callers bind it to their activity and listener before each attempt,
 * then show it when isLoaded or load it and wait for the listener. Events always reach the
 * listener bound when they arrive, so a screen that clears listener hears nothing more.
 */
class RewardAdManager {
    @JvmField
    var activity: Activity? = null
    @JvmField
    var listener: AdListenerBase? = null
    @JvmField
    var rewardedAd: MaxRewardedAd? = null
    /** Only one request runs at a time; it ends with a load result or the timeout. */
    @JvmField
    var isLoading = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A load without an answer after 30 seconds is reported to the listener, and a fresh ad is
     * requested for the same activity.
     */
    private val timeoutRunnable = Runnable {
        isLoading = false
        listener?.onLoadTimeOut()
        rewardedAd?.apply {
            destroy()
            rewardedAd = null
        }
        load()
    }

    private val adListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            handler.removeCallbacks(timeoutRunnable)
            isLoading = false
            listener?.onAdLoaded(ad)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            handler.removeCallbacks(timeoutRunnable)
            isLoading = false
            listener?.onAdLoadFailed(adUnitId, error)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            listener?.onAdDisplayed(ad)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            listener?.onAdDisplayFailed(ad, error)
        }

        override fun onAdHidden(ad: MaxAd) {
            listener?.onAdHidden(ad)
        }

        override fun onAdClicked(ad: MaxAd) {
            listener?.onAdClicked(ad)
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            listener?.onUserRewarded(ad, reward)
        }
    }

    fun isLoaded(): Boolean = rewardedAd?.isReady == true

    /**
     * Binds the activity when one is given. Does nothing until an activity is bound, while a
     * request is running, or when an ad is already loaded.
     */
    @JvmOverloads
    fun load(activity: Activity? = null) {
        if (activity != null) {
            this.activity = activity
        }
        val host = this.activity ?: return
        if (isLoading || isLoaded()) {
            return
        }
        val ad = rewardedAd ?: MaxRewardedAd.getInstance(AdAttributeRegistry.AdType.EXTRA_YUANQI.appId, host)
            .also {
                it.setListener(adListener)
                rewardedAd = it
            }
        isLoading = true
        handler.removeCallbacks(timeoutRunnable)
        ad.loadAd()
        handler.postDelayed(timeoutRunnable, 30000L)
    }

    fun show(placement: String) {
        rewardedAd?.showAd(placement)
    }

    /**
     * Drops the ad, the pending timeout and the activity; the listener stays until its owner
     * clears it.
     */
    fun destroy() {
        isLoading = false
        handler.removeCallbacks(timeoutRunnable)
        rewardedAd?.destroy()
        rewardedAd = null
        activity = null
    }

    companion object {
        @JvmField
        @Volatile
        var instance: RewardAdManager? = null
    }
}
