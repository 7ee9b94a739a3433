/*
 * Handles the ad load timing out. It cancels the dialog's loader and, when the dialog still has an
 * activity, shows the reward_ad_show_failed toast, as the other two failure paths do.
 */
package app.dorneren.async;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renretro.dorneren.dialog.checkin.CheckInExtraRewardDialog$showAd$1$1$onLoadTimeOut$1", f = "CheckInExtraRewardDialog.kt", l = {}, m = "invokeSuspend")
public final class ShowFailedAfterTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckInSuccessDialog dialog;

    public ShowFailedAfterTimeoutCoroutine(CheckInSuccessDialog checkInExtraRewardDialog, Continuation<? super ShowFailedAfterTimeoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = checkInExtraRewardDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new coroutine that holds the same dialog reference.
        return (Continuation<Unit>) (Continuation) new ShowFailedAfterTimeoutCoroutine(this.dialog, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Executes the body synchronously on a fresh instance and returns Unit. This is valid
        // because the body has no suspension point.
        ShowFailedAfterTimeoutCoroutine coroutine = new ShowFailedAfterTimeoutCoroutine(this.dialog, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentActivity checkInExtraRewardActivity;
        // A failure result is rethrown first, so the loader is cancelled only on a normal resume.
        ResultKt.throwOnFailure(obj);
        this.dialog.getLoader().cancel();
        checkInExtraRewardActivity = this.dialog.getActivity();
        // getActivity returns null after the dialog detaches, and in that case no toast is shown.
        if (checkInExtraRewardActivity != null) {
            FragmentBindingKt.showToast(checkInExtraRewardActivity, com.renretro.beautify.collection.pets.R.string.reward_ad_show_failed);
        }
        return Unit.INSTANCE;
    }
}
