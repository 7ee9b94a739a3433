/*
 * Handles the answer to the splash policy prompt: agreement initializes the app component, saves
 * consent, removes the splash ad and opens the main screen, while refusal removes the ad and
 * finishes the splash screen.
 */
package com.renretro.dorneren.page.splash;

import com.renretro.dorneren.App;

import app.reward.AppComponent;
import app.reward.AppPrefs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.reward.PrefUtils;
import kotlin.Unit;

public final class SplashPolicyCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    @Override
    public Object invoke(Object agreed) {
        if ((Boolean) agreed) {
            AppComponent.init(App.getInstance());
            PrefUtils.putBooleanPref(AppPrefs.prefs, "IS_USER_AGREE_POLICY", true);
            activity.removeSplashAd();
            activity.navigateToMain();
        } else {
            activity.removeSplashAd();
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public SplashPolicyCallback(SplashActivity activity) {
        // Arity 1 matches invoke taking the single agreement flag.
        super(1);
        this.activity = activity;
    }
}
