/* Stand-in for the Tencent GDT ad SDK (not served by any registry): a banner that never fills.
   Every load ends in onNoAD, posted to the main looper. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    /** The code GDT uses for "no ad". */
    private static final int NO_AD = 5004;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        mainHandler.post(() -> {
            UnifiedBannerADListener current = listener;
            if (current != null) {
                current.onNoAD(new AdError(NO_AD, "no ad"));
            }
        });
    }

    /** No ad is ever loaded, so there is no price (-1). */
    public int getECPM() {
        return -1;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
