/*
 * Receives the user's answer from the privacy policy view. When the user agrees, it starts the
 * SDKs, stores the agreement flag and moves on to the main screen. When the user refuses, it
 * removes the splash ad and closes the splash activity.
 */
package com.renretro.dorneren.page.splash;

import com.renretro.dorneren.App;

import app.reward.AppPrefs;
import kotlin.jvm.internal.Lambda;
import app.dorneren.async.SdkInitializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class PolicyAgreementCallback extends Lambda implements Function1 {

    public final SplashActivity activity;

    public PolicyAgreementCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object agree) {
        // The argument must be a non-null Boolean; a null would fail on unboxing.
        if ((Boolean) agree) {
            SdkInitializer.initialize(App.getInstance());
            // SplashActivity.onCreate checks this flag, so later launches skip the policy view.
            AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).apply();
            activity.removeSplashAd();
            activity.navigateToMain();
        } else {
            activity.removeSplashAd();
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
