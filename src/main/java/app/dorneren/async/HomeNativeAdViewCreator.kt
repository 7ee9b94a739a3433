package app.dorneren.async

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Makes the view the home native ad is rendered into: as wide as parent when one is given, else
 * as wide as the window.
 */
class HomeNativeAdViewCreator(private val context: Context, private val parent: ViewGroup?) {
    fun create(): MaxNativeAdView {
        val view = MaxNativeAdView(context)
        val width = if (parent != null && parent.getWidth() > 0) parent.getWidth() else ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }
}
