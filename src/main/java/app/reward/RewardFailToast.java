/*
 * Coroutine body that shows the reward_ad_show_failed toast in the stored context and finishes
 * with Unit. Both ways of running it, invokeSuspend after create and a direct invoke, show the
 * same toast, and create gives each launch its own instance with the same context.
 */
package app.reward;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.renretro.beautify.collection.pets.R;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.renretro.dorneren.dialog.checkin.CheckInExtraRewardDialog$showAd$1$onAdError$1", f = "CheckInExtraRewardDialog.kt", l = {}, m = "invokeSuspend")
public final class RewardFailToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public RewardFailToast(Context context, Continuation<? super RewardFailToast> continuation) {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any toast appears.
        ResultKt.throwOnFailure(result);
        CommonUtils.toast(this.context, R.string.reward_ad_show_failed);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation cont = (Continuation) continuationArg;
        Context context = this.context;
        RewardFailToast rewardFailToast = new RewardFailToast(context, cont);
        Unit unit = Unit.INSTANCE;
        // Unit is not a failure, so this check never throws and the toast always follows.
        ResultKt.throwOnFailure(unit);
        CommonUtils.toast(context, R.string.reward_ad_show_failed);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RewardFailToast(context, (Continuation) continuation);
    }
}
