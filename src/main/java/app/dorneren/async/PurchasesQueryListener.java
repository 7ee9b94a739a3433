package app.dorneren.async;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Receives the purchases the store holds for one sku type. Completed purchases are cached under
 * their first sku and passed to onResult, whose flag tells whether there were any; pending ones
 * wait in the manager's queue. A failed query gives its code to onError. Both run on the main
 * handler.
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {
    public final BillingManager billingManager;
    public final Function2<Boolean, List<Purchase2>, Unit> onResult;
    public final Function1<Integer, Unit> onError;

    public PurchasesQueryListener(BillingManager billingManager, Function2<Boolean, List<Purchase2>, Unit> onResult, Function1<Integer, Unit> onError) {
        this.billingManager = billingManager;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        billingManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.getResponseCode() != 0) {
                    onError.invoke(result.getResponseCode());
                    return;
                }
                List<Purchase2> owned = new ArrayList<>();
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        // State 2 is PENDING: such a purchase is not paid yet.
                        if (purchase.getPurchaseState() == 2) {
                            billingManager.pendingPurchases.add(purchase);
                            continue;
                        }
                        if (!purchase.getSkus().isEmpty()) {
                            billingManager.purchasesBySku.put(purchase.getSkus().get(0), purchase);
                        }
                        Purchase2 purchase2 = new Purchase2();
                        purchase2.originalJson = purchase.getOriginalJson();
                        purchase2.signature = purchase.getSignature();
                        purchase2.packageName = purchase.getPackageName();
                        purchase2.orderId = purchase.getOrderId();
                        purchase2.purchaseToken = purchase.getPurchaseToken();
                        purchase2.skus = purchase.getSkus();
                        owned.add(purchase2);
                    }
                }
                onResult.invoke(!owned.isEmpty(), owned);
            }
        });
    }
}
