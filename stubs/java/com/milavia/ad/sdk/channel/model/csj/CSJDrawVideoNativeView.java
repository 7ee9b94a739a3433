/* Stand-in for the milavia ad SDK (not served by any registry): the container of a Pangle draw
   video ad, never filled here. */
package com.milavia.ad.sdk.channel.model.csj;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class CSJDrawVideoNativeView extends FrameLayout {

    private TTFeedAd ad;

    public CSJDrawVideoNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the ad whose video this view plays. */
    public void a(TTFeedAd ad) {
        this.ad = ad;
    }
}
