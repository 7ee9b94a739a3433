/*
 * Runs as a coroutine body when the reward ad is closed. If the listener recorded a reward, it
 * starts the unlock request for the activity's pet and skill codes in the application scope, and
 * then it finishes the activity in every case. It keeps the listener and activity it was built
 * with and passes both to each copy made by create. The rewarded flag is therefore read when the
 * body runs, not when the task is constructed.
 */
package com.drarotia.window;

import com.renretro.dorneren.App;

import app.dorneren.async.UnlockRequestCoroutineKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
@DebugMetadata(c = "com.drarotia.window.SceneTransparentActivity$onCreate$1$1$onAdHidden$1", f = "SceneTransparentActivity.kt", l = {}, m = "invokeSuspend")
public final class AdHiddenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies skillCode, petCode and the finish call for this run.
    public final SceneTransparentActivity activity;
    // Only its rewarded flag is read here.
    public final RewardAdListener listener;

    public AdHiddenTask(RewardAdListener rewardAdListener, SceneTransparentActivity sceneTransparentActivity, Continuation<? super AdHiddenTask> continuation) {
        super(2, (Continuation) continuation);
        this.listener = rewardAdListener;
        this.activity = sceneTransparentActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdHiddenTask(this.listener, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((AdHiddenTask) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unlock only when the user earned the reward before closing the ad
        if (this.listener.rewarded) {
            // The unlock runs as its own job in the application scope, so it does not depend on
            // this activity, which finish below ends. unlockStatic is read when the lambda runs,
            // not when it is created.
            BuildersKt.launch(App.getInstance().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> UnlockRequestCoroutineKt.unlockRequestCoroutine(scope, this.activity.skillCode, SceneTransparentActivity.unlockStatic, this.activity.petCode, continuation));
        }
        // Finishing happens whether or not a reward was earned, so closing the ad early just
        // dismisses the screen.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
