/*
 * Relays one full-screen video ad's callbacks to a FullScreenAdHost. Show, bar click and close are
 * forwarded with the ad's data, while video completion and skip are only logged.
 */
package app.reward;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenAdHost owner;
    public final FullScreenAdData adData;
    /**
     * Each flag passes its prior value to the host and is then set, so only the first show or
     * click reaches the host as false.
     */
    public boolean hasShown;
    public boolean hasClicked;

    public FullScreenAdListener(FullScreenAdHost fullScreenAdHost, FullScreenAdData fullscreenAdData) {
        this.owner = fullScreenAdHost;
        this.adData = fullscreenAdData;
    }

    @Override
    public void onAdShow() {
        ErrorLogger.logEvent();
        owner.onShown(adData, hasShown);
        hasShown = true;
    }

    @Override
    public void onAdVideoBarClick() {
        ErrorLogger.logEvent();
        owner.onClicked(adData, hasClicked);
        hasClicked = true;
    }

    @Override
    public void onAdClose() {
        ErrorLogger.logEvent();
        owner.onClosed(adData);
    }

    @Override
    public void onVideoComplete() {
        ErrorLogger.logEvent();
    }

    @Override
    public void onSkippedVideo() {
        ErrorLogger.logEvent();
    }
}
