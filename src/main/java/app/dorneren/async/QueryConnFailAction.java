/*
 * A one-argument Kotlin lambda. invoke unboxes the failure code and hands it unchanged to
 * onFailure, then returns Unit.
 */
package app.dorneren.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the code of a failed billing connection to the purchase query's failure callback.
 */
public final class QueryConnFailAction extends Lambda implements Function1 {
    public final BillingManager billingManager;
    public final Function1<Integer, Unit> onFailure;

    public QueryConnFailAction(BillingManager billingManager, Function1<? super Integer, Unit> onFailure) {
        // 1 is the lambda's arity.
        super(1);
        this.billingManager = billingManager;
        this.onFailure = (Function1<Integer, Unit>) onFailure;
    }

    @Override
    public Object invoke(Object code) {
        // The argument must be a Number, or the cast throws; a null argument throws as well.
        int intValue = ((Number) code).intValue();
        String tag = this.billingManager.tag;
        Intrinsics.stringPlus("queryPurchases-onConnFail-code:", intValue);
        this.onFailure.invoke(intValue);
        return Unit.INSTANCE;
    }
}
