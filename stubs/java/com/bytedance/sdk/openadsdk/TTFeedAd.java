/* Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry): a feed ad, never
   produced here. */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
}
