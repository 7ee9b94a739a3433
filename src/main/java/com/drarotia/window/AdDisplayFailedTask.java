package com.drarotia.window;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import app.dorneren.async.BiConsumer;
import app.dorneren.async.CollectionUtils;
import app.dorneren.async.ContinuationImpl;
import app.dorneren.async.Continuation2;
import app.dorneren.async.DebugMetadata;
import app.dorneren.async.FragmentBindingKt;
import app.dorneren.async.Unit;

@DebugMetadata(c = "com.drarotia.window.SceneTransparentActivity$onCreate$1$1$onAdDisplayFailed$1", f = "SceneTransparentActivity.kt", l = {}, m = "invokeSuspend")
public final class AdDisplayFailedTask extends ContinuationImpl implements BiConsumer {

    public AdDisplayFailedTask(Continuation2<? super AdDisplayFailedTask> continuation) {
        super(2, (Continuation2) continuation);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new AdDisplayFailedTask((Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // The receiver argument is ignored. Each call starts a new instance resumed with Unit.
        return ((AdDisplayFailedTask) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // toast.
        CollectionUtils.throwOnFailure(obj);
        FragmentBindingKt.showToast(App.getInstance(), R.string.reward_ad_show_failed);
        return Unit.INSTANCE;
    }
}
