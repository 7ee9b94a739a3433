package app.dorneren.async

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Loads one native ad for an ad slot into viewBinder, the view the ad is rendered into, and
 * reports to listener. A slot switched off in AdAttributeRegistry fails without a request.
 */
open class NativeAdLoader(
    val position: AdAttributeRegistry.AdType,
    context: Context,
    private val listener: NativeAdListener
) {
    var viewBinder: MaxNativeAdView? = null
    private var loadedAd: MaxAd? = null
    private val loader = MaxNativeAdLoader(position.appId, context).apply {
        setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                loadedAd = ad
                listener.onAdLoaded(nativeAdView, ad)
            }

            override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
                listener.onAdLoadFailed(adUnitId, error)
            }
        })
    }

    fun load(position: AdAttributeRegistry.AdType, placement: String) {
        if (AdAttributeRegistry.INSTANCE.getAttribute(position)?.isEnabled != true) {
            listener.onAdLoadFailed(position.appId, null)
            return
        }
        loader.setPlacement(placement)
        loader.loadAd(viewBinder)
    }

    fun destroy() {
        loadedAd?.let(loader::destroy)
        loadedAd = null
        loader.destroy()
    }
}
