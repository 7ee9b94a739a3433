/* Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry): a full-screen draw
   feed ad, never produced here. */
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
