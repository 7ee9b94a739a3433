/*
 * Receives the ad callbacks for one SceneTransparentActivity session and turns each outcome into a
 * toast, an unlock or a call to show. Each failure path launches a toast task on the main
 * dispatcher, finishes the activity at once and clears the manager's listener, while the hidden
 * path leaves finishing to AdHiddenTask. The rewarded flag is the state shared with AdHiddenTask,
 * which reads it to decide whether to unlock.
 */
package com.drarotia.window;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.renretro.dorneren.App;

import app.dorneren.async.AdListenerBase;
import app.dorneren.async.RewardAdManager;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RewardAdListener extends AdListenerBase {
    /**
     * Starts false and is only ever set to true, by onUserRewarded. A new listener is built in
     * each onCreate, so the flag does not carry over between sessions.
     */
    public boolean rewarded;
    public final RewardAdManager dataManager;
    public final SceneTransparentActivity activity;

    public RewardAdListener(SceneTransparentActivity activity, RewardAdManager dataManager) {
        this.activity = activity;
        this.dataManager = dataManager;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        BuildersKt.launch(App.getInstance().scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdDisplayFailedTask(null));
        activity.finish();
        // Detaches this listener from the manager once the session has ended.
        dataManager.listener = null;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Unlike the failure paths, this path does not finish the activity; AdHiddenTask does so
        // after deciding on the unlock.
        BuildersKt.launch(App.getInstance().scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdHiddenTask(this, activity, null));
        dataManager.listener = null;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        BuildersKt.launch(App.getInstance().scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdLoadFailedTask(null));
        activity.finish();
        dataManager.listener = null;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Lazily create the shared ad manager
        if (RewardAdManager.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (RewardAdManager.class) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = new RewardAdManager();
                }
            }
        }
        RewardAdManager from = RewardAdManager.instance;
        if (from != null) {
            // Uses the same placement name that SceneTransparentActivity passes when an ad is
            // already loaded.
            from.show("unlockmaterial");
        }
    }

    @Override
    public void onLoadTimeOut() {
        BuildersKt.launch(App.getInstance().scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadTimeOutTask(null));
        activity.finish();
        dataManager.listener = null;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Only the flag changes here; the unlock waits until onAdHidden launches AdHiddenTask.
        this.rewarded = true;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
