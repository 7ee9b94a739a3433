package app.reward;

import android.app.Activity;

/**
 * Passes the SDK's events for one shown ad on to the loader's listener. showFlag tells whether the
 * show was asked for directly (AdLoader.show) rather than following a load.
 */
public final class ShowAdCallback implements AdListener {
    public final AdLoader loader;
    public final Activity activity;
    public final boolean showFlag;
    public final String tag;

    public ShowAdCallback(AdLoader loader, Activity activity, boolean showFlag, String tag) {
        this.loader = loader;
        this.activity = activity;
        this.showFlag = showFlag;
        this.tag = tag;
    }

    @Override
    public void onAdError(AdError error) {
        loader.notifyError(error);
    }

    @Override
    public void onAdFailed(String message) {
        if (loader.listener != null) {
            loader.listener.onAdFailed(message);
        }
    }

    @Override
    public void onAdShow() {
        AdLogger.info("ShowAdCallback", "show " + loader.sid + " tag: " + tag);
        if (loader.listener != null) {
            loader.listener.onAdShow();
        }
    }

    @Override
    public void onAdClose() {
        // The shown ad is used up; its slot is freed for the next load.
        AdShowManager.releaseSid(loader.sid);
        if (loader.listener != null) {
            loader.listener.onAdClose();
        }
    }

    @Override
    public void onAdClick(String message) {
        if (loader.listener != null) {
            loader.listener.onAdClick(message);
        }
    }

    @Override
    public void onAdSkip(String message) {
        if (loader.listener != null) {
            loader.listener.onAdSkip(message);
        }
    }
}
