/*
 * Kotlin one-argument callback for a failed billing connection. It takes the numeric code it
 * receives as an int, passes it to onFailure and then runs onComplete, always in that order.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SkuDetailsConnFailAction extends Lambda implements Function1 {
    public final BillingManager billingManager;
    public final Function1<Integer, Unit> onFailure;
    public final Function0<Unit> onComplete;

    public SkuDetailsConnFailAction(BillingManager billingManager, Function1<? super Integer, Unit> onFailure, Function0<Unit> onComplete) {
        super(1);
        this.billingManager = billingManager;
        this.onFailure = (Function1<Integer, Unit>) onFailure;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object code) {
        // The code arrives boxed, so any Number is accepted and truncated to an int; for example,
        // 3L becomes 3.
        int intValue = ((Number) code).intValue();
        String tag = this.billingManager.tag;
        Intrinsics.stringPlus("querySkuDetails-onConnFail-code:", intValue);
        this.onFailure.invoke(intValue);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
