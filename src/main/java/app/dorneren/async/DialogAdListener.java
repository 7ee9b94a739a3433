/*
 * Handles interstitial ad events for the pet dialog. A load or display failure detaches this
 * listener from the manager. A successful load shows the ad right away under the "slidematerial"
 * placement. When the ad closes, it stores the close time, runs the callback and then detaches.
 * Together with PetDialogAdHelper.showAd, this forms the cooldown cycle.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import app.reward.PrefsEditor2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogAdListener extends AdListenerBase {
    public final Function0<Unit> callback;
    public final InterstitialManager manager;

    public DialogAdListener(InterstitialManager manager, Function0<Unit> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        this.manager.listener = null;
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        this.manager.listener = null;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        // Saving the close time starts the three-minute cooldown that showAd checks.
        PrefsEditor2.putLong(AppPrefs.prefs, "editor", "dialog_ad_time", currentTimeMillis);
        this.callback.invoke();
        // The listener is cleared only after the callback runs, so an ad that closes normally
        // always invokes the callback exactly once.
        this.manager.listener = null;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // This is the branch reached when showAd had to call load() because no ad was ready.
        this.manager.show("slidematerial");
    }
}
