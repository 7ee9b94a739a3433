package com.renretro.dorneren.page.splash;

import com.renretro.dorneren.App;

import app.dorneren.async.AppPrefs;
import app.dorneren.async.Callback1;
import app.dorneren.async.Lambda;
import app.dorneren.async.SdkInitializer;
import app.dorneren.async.Unit;

/**
 * Receives the user's policy choice as a Boolean. A null argument would throw when unboxed.
 */
public final class PolicyAgreementCallback extends Lambda implements Callback1 {

    public final SplashActivity activity;

    public PolicyAgreementCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object agree) {
        if ((Boolean) agree) {
            // SDKs are initialized only after agreement. apply() writes the flag asynchronously.
            SdkInitializer.initialize(App.getInstance());
            AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).apply();
            SplashActivity.removePolicyView(activity);
            activity.goToMain();
        } else {
            // On decline nothing is stored, so the policy appears again on the next launch.
            SplashActivity.removePolicyView(activity);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
