/*
 * Interstitial listener installed by PetWallpaperActions.showAd. It shows the ad as soon as it
 * loads. When the ad is closed, it stores the time in wallpaper_ad_time, runs the caller's
 * callback and detaches itself from the manager. Load or display failures only detach, so the
 * callback never runs and the three-minute gate is not reset.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import app.reward.PrefsEditor2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class WallpaperAdListener extends AdListenerBase {
    public final InterstitialManager manager;
    public final Function0<Unit> callback;

    public WallpaperAdListener(InterstitialManager manager, Function0<Unit> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Completes the load started in showAd by showing at once.
        manager.show("slidematerial");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Update ad time
        long current = System.currentTimeMillis();
        // This timestamp is the one showAd compares against its 180000 ms gap.
        PrefsEditor2.putLong(AppPrefs.prefs, "editor", "wallpaper_ad_time", current);

        callback.invoke();
        // Detaching after the callback stops a later ad event on this manager from reaching this
        // caller.
        manager.listener = null;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        manager.listener = null;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        manager.listener = null;
    }
}
