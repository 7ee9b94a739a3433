/*
 * Ad listener that acts only when the ad is shown: it records the show time and then runs the
 * caller's callback. Every other event is ignored.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewAdListener implements AdListener {
    public final Function0<Unit> callback;

    public PreviewAdListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(String ec) {
    }

    @Override
    public void onError(AdError error) {
    }

    @Override
    public void onAdShow() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the show time to EditorUtils.putLong under dialog_ad_time, the key that
        // showAdWithCallback reads for its three-minute gap.
        EditorUtils.putLong(AppPrefs.prefs, "editor", "dialog_ad_time", currentTimeMillis);
        callback.invoke();
    }

    @Override
    public void onAdLoaded(String seq) {
    }

    @Override
    public void onAdClick(String tag) {
    }

    @Override
    public void onAdClose() {
    }
}
