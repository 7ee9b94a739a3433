package app.dorneren.async

import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * The shared interstitial ad; MainActivity destroys it and drops the instance when it goes away.
 */
class InterstitialAdManager {
    var listener: MaxAdListener? = null
    var interstitialAd: MaxInterstitialAd? = null

    fun destroy() {
        interstitialAd?.destroy()
        interstitialAd = null
    }

    companion object {
        @JvmField
        var instance: InterstitialAdManager? = null
    }
}
