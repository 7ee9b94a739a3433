/*
 * Ad listener whose only active hook is onAdShow, which marks the ad source, stores the show time
 * that throttles the next wallpaper preview ad, and runs the callback. Failures and closes do
 * nothing, so the callback never runs for an ad that isn't shown.
 */
package app.reward;

import kotlin.jvm.functions.Function0;

public final class WallpaperAdCallback implements AdListener {
    public final Function0<Unit> callback;

    public WallpaperAdCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailed(String errorMessage) {
    }

    @Override
    public void onAdLoaded(AdError adError) {
    }

    @Override
    public void onAdShow() {
        AdSourceHolder.adSource = "ad";
        long currentTimeMillis = System.currentTimeMillis();
        PrefsEditors.putLong(AppPrefs.prefs, "editor", "wallpaper_ad_time", currentTimeMillis);
        callback.invoke();
    }

    @Override
    public void onAdClicked(String adUnitId) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdDisplayError(String adUnitId) {
    }
}
