/*
 * Runs on the main dispatcher after the reward ad fails to display. It stops the dialog's loader
 * and, if the dialog still has an activity, shows the reward_ad_show_failed toast.
 */
package app.dorneren.async;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.renretro.dorneren.dialog.checkin.CheckInExtraRewardDialog$showAd$1$1$onAdDisplayFailed$1", f = "CheckInExtraRewardDialog.kt", l = {}, m = "invokeSuspend")
public final class ShowFailedAfterDisplayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckInSuccessDialog dialog;

    public ShowFailedAfterDisplayCoroutine(CheckInSuccessDialog checkInExtraRewardDialog, Continuation<? super ShowFailedAfterDisplayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = checkInExtraRewardDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the same dialog, so each start runs its own copy.
        return (Continuation<Unit>) (Continuation) new ShowFailedAfterDisplayCoroutine(this.dialog, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Runs the body at once on a new instance and returns Unit. The body has no suspension
        // point, so nothing is left pending.
        ShowFailedAfterDisplayCoroutine coroutine = new ShowFailedAfterDisplayCoroutine(this.dialog, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentActivity checkInExtraRewardActivity;
        // A failed resume result is rethrown here, before the loader is touched or the toast is
        // shown.
        ResultKt.throwOnFailure(obj);
        this.dialog.getLoader().cancel();
        checkInExtraRewardActivity = this.dialog.getActivity();
        // getActivity is null once the dialog is detached, and then the toast is skipped.
        if (checkInExtraRewardActivity != null) {
            FragmentBindingKt.showToast(checkInExtraRewardActivity, com.renretro.beautify.collection.pets.R.string.reward_ad_show_failed);
        }
        return Unit.INSTANCE;
    }
}
