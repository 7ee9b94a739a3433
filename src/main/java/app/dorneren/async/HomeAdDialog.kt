package app.dorneren.async

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Shows a loaded home native ad; touching outside closes it. Restored copies have no adView and
 * MainActivity dismisses them.
 */
class HomeAdDialog : BaseDialogFragment(0) {
    var adView: MaxNativeAdView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        adView?.let { view ->
            // The same view may come from an earlier dialog, so it is detached first.
            (view.parent as? ViewGroup)?.removeView(view)
            frame.addView(view)
        }
        return frame
    }
}
