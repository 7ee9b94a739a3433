package app.dorneren.async;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the store's answer to acknowledging a purchase. On OK the purchase is cached under its
 * first sku and reported with true, as an already acknowledged one would be; otherwise the
 * callback gets false and no purchase.
 */
public final class PurchaseAckListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;
    public final Purchase purchase;
    public final Function2<? super Boolean, ? super Purchase2, Unit> callback;

    public PurchaseAckListener(BillingManager manager, Purchase purchase, Function2<? super Boolean, ? super Purchase2, Unit> callback) {
        this.manager = manager;
        this.purchase = purchase;
        this.callback = callback;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // The callback runs on the main handler, like the other billing answers.
        manager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.getResponseCode() != 0) {
                    callback.invoke(Boolean.FALSE, null);
                    return;
                }
                manager.purchasesBySku.put(purchase.getSkus().get(0), purchase);
                Purchase2 acknowledged = new Purchase2();
                acknowledged.originalJson = purchase.getOriginalJson();
                acknowledged.signature = purchase.getSignature();
                acknowledged.packageName = purchase.getPackageName();
                acknowledged.orderId = purchase.getOrderId();
                acknowledged.purchaseToken = purchase.getPurchaseToken();
                acknowledged.skus = purchase.getSkus();
                callback.invoke(Boolean.TRUE, acknowledged);
            }
        });
    }
}
