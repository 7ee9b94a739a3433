package app.dorneren.async;

import app.reward.AppPrefs;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * The drink screen's interstitial listener. A shown ad starts the three-minute pause that
 * DrinkActivity.maybeShowDrinkAd checks; a failure or a close detaches the listener.
 */
public final class DrinkAdListener extends AdListenerBase {
    public final InterstitialManager manager;

    public DrinkAdListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        AppPrefs.prefs.edit().putLong("drink_ad_time", System.currentTimeMillis()).apply();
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
        this.manager.listener = null;
    }
}
