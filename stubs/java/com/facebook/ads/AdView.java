/* Stand-in for Facebook Audience Network (not served by any registry): a banner view, never
   filled here, and the builder type of its load configuration. */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context) {
        super(context);
    }

    public interface AdViewLoadConfigBuilder extends Ad.LoadConfigBuilder {
        Ad.LoadAdConfig build_2();

        Ad.LoadConfigBuilder withBid_2(String bidPayload);
    }
}
