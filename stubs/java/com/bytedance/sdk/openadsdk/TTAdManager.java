/* Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry): makes ad loaders
   that never fill. Every load ends in onError, posted to the main looper. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {

    /** The code Pangle uses for "no ad". */
    private static final int NO_AD = 20001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> mainHandler.post(() -> listener.onError(NO_AD, "no ad"));
    }
}
