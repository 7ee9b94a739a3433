/* Stand-in for the milavia ad SDK (not served by any registry): the container of a win.opensdk
   native ad, never filled here. It holds the ad's headline, body, icon, media and call to
   action, one under the other. */
package com.milavia.ad.sdk.channel.model.jy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JYNativeAdView extends FrameLayout {

    /** Body text. */
    public final TextView a;
    /** Where the platform draws the ad's media. */
    public final FrameLayout c;
    /** Headline. */
    public final TextView d;
    /** Icon. */
    public final ImageView e;
    /** Call to action. */
    public final TextView f;
    /** Width over height of the media. */
    public float g;

    public JYNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        d = new TextView(context);
        a = new TextView(context);
        e = new ImageView(context);
        c = new FrameLayout(context);
        f = new TextView(context);
        column.addView(d);
        column.addView(a);
        column.addView(e);
        column.addView(c);
        column.addView(f);
        addView(column);
    }
}
