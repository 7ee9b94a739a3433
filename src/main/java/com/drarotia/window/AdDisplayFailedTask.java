/*
 * Runs on the main dispatcher when RewardAdListener reports that a loaded reward ad could not be
 * displayed, and shows the reward_ad_show_failed toast through the application instance before
 * completing with Unit. The task holds no state, so create makes a fresh copy for each run and
 * invoke runs that copy's invokeSuspend.
 */
package com.drarotia.window;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import app.dorneren.async.FragmentBindingKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
@DebugMetadata(c = "com.drarotia.window.SceneTransparentActivity$onCreate$1$1$onAdDisplayFailed$1", f = "SceneTransparentActivity.kt", l = {}, m = "invokeSuspend")
public final class AdDisplayFailedTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // The arity of 2 matches Function2, and the continuation may be null, as RewardAdListener
    // passes it, because the real completion is supplied later through create.
    public AdDisplayFailedTask(Continuation<? super AdDisplayFailedTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdDisplayFailedTask((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((AdDisplayFailedTask) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; otherwise the argument is ignored,
        // since the body never suspends.
        ResultKt.throwOnFailure(obj);
        FragmentBindingKt.showToast(App.getInstance(), R.string.reward_ad_show_failed);
        return Unit.INSTANCE;
    }
}
