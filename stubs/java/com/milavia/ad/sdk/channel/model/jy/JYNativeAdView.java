/* Stand-in for the milavia ad SDK (not served by any registry): the container of a win.opensdk
   native ad, never filled here. */
package com.milavia.ad.sdk.channel.model.jy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JYNativeAdView extends FrameLayout {

    public JYNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
