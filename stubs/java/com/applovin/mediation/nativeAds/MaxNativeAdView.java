/* Stand-in for the AppLovin MAX SDK (not served by any registry): the view of a native ad, which
   this stand-in never fills. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }
}
