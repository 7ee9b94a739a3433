/* Stand-in for the win.opensdk ad SDK (not served by any registry): a native ad that never
   fills. Every load ends in onFail, posted to the main looper; it is never ready and has no
   content. */
package com.win.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class PBNative {

    private static final int NO_FILL = 2001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PBNativeListener listener;

    public PBNative(Context context, String placementId) {
    }

    public void setNativeListener(PBNativeListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            PBNativeListener current = listener;
            if (current != null) {
                current.onFail(new PBError(NO_FILL, "no fill"));
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getIcon() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public int getMediaViewWidth() {
        return 0;
    }

    public int getMediaViewHeight() {
        return 0;
    }

    public void registerViewForInteraction(View adView, View mediaView) {
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
