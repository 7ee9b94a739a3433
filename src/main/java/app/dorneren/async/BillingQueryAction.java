/*
 * A no-argument callback that restarts a purchase query. Invoking it empties the billing manager's
 * purchasesBySku and pendingPurchases collections. It then asks the billing client for purchases
 * of the stored SKU type, passing a PurchasesQueryListener that carries the result and error
 * callbacks.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BillingQueryAction extends Lambda implements Function0 {
    public final BillingManager billingManager;
    public final String skuType;
    public final Function2<Boolean, List<Purchase2>, Unit> onResult;
    public final Function1<Integer, Unit> onError;

    public BillingQueryAction(BillingManager billingManager2, String skuType2, Function2<? super Boolean, ? super List<Purchase2>, Unit> onResult2, Function1<? super Integer, Unit> onError2) {
        super(0);
        this.billingManager = billingManager2;
        this.skuType = skuType2;
        this.onResult = (Function2<Boolean, List<Purchase2>, Unit>) (Function2) onResult2;
        this.onError = (Function1<Integer, Unit>) onError2;
    }

    @Override
    public Object invoke() {
        // Both collections are cleared before the asynchronous query is issued, so entries from an
        // earlier query are already gone when its result arrives.
        this.billingManager.purchasesBySku.clear();
        this.billingManager.pendingPurchases.clear();
        this.billingManager.billingClient.queryPurchasesAsync(this.skuType, new PurchasesQueryListener(this.billingManager, this.onResult, this.onError));
        return Unit.INSTANCE;
    }
}
