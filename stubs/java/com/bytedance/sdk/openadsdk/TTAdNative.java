/* Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry): the ad loader. No
   implementation exists here, so no ad is ever loaded. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener);

    interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }
}
