package com.drarotia.window;

import com.renretro.dorneren.App;

import app.dorneren.async.BiConsumer;
import app.dorneren.async.CollectionUtils;
import app.dorneren.async.ContinuationImpl;
import app.dorneren.async.Continuation2;
import app.dorneren.async.DebugMetadata;
import app.dorneren.async.UnlockRequestCoroutine;
import app.dorneren.async.Unit;

@DebugMetadata(c = "com.drarotia.window.SceneTransparentActivity$onCreate$1$1$onAdHidden$1", f = "SceneTransparentActivity.kt", l = {}, m = "invokeSuspend")
public final class AdHiddenTask extends ContinuationImpl implements BiConsumer {
    public final SceneTransparentActivity activity;
    public final RewardAdListener listener;

    public AdHiddenTask(RewardAdListener rewardAdListener, SceneTransparentActivity sceneTransparentActivity, Continuation2<? super AdHiddenTask> continuation) {
        super(2, (Continuation2) continuation);
        this.listener = rewardAdListener;
        this.activity = sceneTransparentActivity;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new AdHiddenTask(this.listener, this.activity, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((AdHiddenTask) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // unlock.
        CollectionUtils.throwOnFailure(obj);
        // Unlock only when the user earned the reward before closing the ad
        if (this.listener.rewarded) {
            // The unlock runs in the app scope, not the activity's, so it can finish after the
            // activity is gone. The codes may be the string "null" when the intent lacked them.
            CollectionUtils.launch(App.getInstance().scope, null, 0,
                    new UnlockRequestCoroutine(this.activity.skillCode, SceneTransparentActivity.unlockStatic, this.activity.petCode, null), 3, null);
        }
        // The activity always finishes, whether or not the user was rewarded.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
