package com.renretro.dorneren.page.splash;

import com.renretro.dorneren.App;

import app.reward.AppComponent;
import app.reward.AppPrefs;
import app.reward.Function1;
import app.reward.Lambda;
import app.reward.PrefUtils;
import app.reward.Unit;

/**
 * Receives the user's answer from the policy dialog.
 */
public final class SplashPolicyCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    @Override
    public Object invoke(Object agreed) {
        if ((Boolean) agreed) {
            // App-wide initialisation runs only after agreement and before the flag is saved and
            // launch continues.
            AppComponent.init(App.getInstance());
            PrefUtils.putBoolean(AppPrefs.prefs, "IS_USER_AGREE_POLICY", true);
            SplashActivity.dismissPolicyDialog(activity);
            SplashActivity.continueLaunch(activity);
        } else {
            SplashActivity.dismissPolicyDialog(activity);
            // Declining closes the splash screen and does not store an answer, so the dialog can
            // appear again on the next launch.
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public SplashPolicyCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }
}
