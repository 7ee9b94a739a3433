package app.dorneren.async

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Outcome of a NativeAdLoader; override what you need.
 */
abstract class NativeAdListener {
    open fun onAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
    }

    open fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }
}
