/* Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry): the SDK's entry
   point, which hands out its ad manager. */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
