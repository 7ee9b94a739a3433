package app.dorneren.async;

import java.util.List;

/**
 * Queries the purchases of one sku type. Results and errors go to onResult and onError through
 * PurchasesQueryListener.
 */
public final class BillingQueryAction extends Lambda implements Function0 {
    public final BillingManager billingManager;
    public final String skuType;
    public final BiConsumer<Boolean, List<Purchase2>, Unit> onResult;
    public final Callback1<Integer, Unit> onError;

    public BillingQueryAction(BillingManager billingManager2, String skuType2, BiConsumer<? super Boolean, ? super List<Purchase2>, Unit> onResult2, Callback1<? super Integer, Unit> onError2) {
        super(0);
        this.billingManager = billingManager2;
        this.skuType = skuType2;
        this.onResult = (BiConsumer<Boolean, List<Purchase2>, Unit>) (BiConsumer) onResult2;
        this.onError = (Callback1<Integer, Unit>) onError2;
    }

    @Override
    public Object invoke() {
        // The purchase maps are emptied before the query, so they hold only what this query
        // returns.
        this.billingManager.purchasesBySku.clear();
        this.billingManager.pendingPurchases.clear();
        this.billingManager.billingClient.d(this.skuType, new PurchasesQueryListener(this.billingManager, this.onResult, this.onError));
        return Unit.INSTANCE;
    }
}
