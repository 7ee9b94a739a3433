/*
 * Runs one billing answer, built by the billing manager and posted to its handler, as a Runnable.
 * The constructors fill up to five untyped slots, and run casts them by type, so each caller must
 * pass them in exactly the order its branch reads. Type 1 reports a consumption through three
 * callbacks. Type 2 turns an acknowledged subscription into a Purchase2 for each subscription
 * listener. Type 4 caches sku details and starts the purchase flow, or tells the listeners the
 * code when no details came.
 */
package app.dorneren.async;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finishes a billing answer on the manager's main handler. The type says what answered and how the
 * slots are cast: 1 a consumption, 2 the acknowledgement of a subscription, 4 the sku details a
 * purchase flow waited for.
 */
public final class BillingTask implements Runnable {
    /**
     * Chooses the branch in run; a value other than 1, 2 or 4 makes run do nothing.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Leaves fourth and fifth null, which suits only type 2, the one branch that reads no more
     * than three slots.
     */
    public BillingTask(Object first, Object second, Object third, int type) {
        this(first, second, third, null, null, type);
    }

    public BillingTask(Object first, Object second, Object third, Object fourth, int type) {
        this(first, second, third, fourth, null, type);
    }

    public BillingTask(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void run() {
        // Slot order for type 1: manager, result, then the success, failure and finish callbacks.
        if (this.type == 1) {
            BillingManager manager = (BillingManager) this.first;
            BillingResult result = (BillingResult) this.second;
            Function0 onConsumeSuc = (Function0) this.third;
            Function1 onConsumeFail = (Function1) this.fourth;
            Function0 onConsumeFinish = (Function0) this.fifth;
            Intrinsics.stringPlus("consume-code:", result.getResponseCode());
            // Code 0 is the billing library's OK; any other code goes to the failure callback as
            // an Int.
            if (result.getResponseCode() == 0) {
                onConsumeSuc.invoke();
            } else {
                onConsumeFail.invoke(result.getResponseCode());
            }
            // runs after either outcome
            onConsumeFinish.invoke();
        } else if (this.type == 2) {
            // Slot order for type 2 differs from type 1: the result comes first and the manager
            // second.
            BillingResult result = (BillingResult) this.first;
            BillingManager manager = (BillingManager) this.second;
            Purchase purchase = (Purchase) this.third;
            // Only an acknowledged subscription reaches the listeners as a purchase.
            for (Listener listener : manager.subsListeners) {
                // On a failed acknowledgement each listener gets only the code through onSelected,
                // and the purchase is not read.
                if (result.getResponseCode() != 0) {
                    listener.onSelected(result.getResponseCode());
                    continue;
                }
                // Each listener gets its own Purchase2 copied from the same purchase, so one
                // listener changing its copy does not reach the others.
                Purchase2 purchase2 = new Purchase2();
                purchase2.originalJson = purchase.getOriginalJson();
                purchase2.signature = purchase.getSignature();
                purchase2.packageName = purchase.getPackageName();
                purchase2.orderId = purchase.getOrderId();
                purchase2.purchaseToken = purchase.getPurchaseToken();
                purchase2.skus = purchase.getSkus();
                listener.onItemChanged(purchase2);
            }
        } else if (this.type == 4) {
            BillingResult result = (BillingResult) this.first;
            List<SkuDetails> detailsList = (List<SkuDetails>) this.second;
            BillingManager manager = (BillingManager) this.third;
            Activity activity = (Activity) this.fourth;
            // Any skuType other than "inapp" is treated as a subscription, both for the cache and
            // for the listeners told of a failure.
            boolean inapp = Intrinsics.areEqual(manager.skuType, "inapp");
            // An OK code with a null or empty list is handled as a failure, so the purchase flow
            // never starts without a product.
            if (result.getResponseCode() == 0 && detailsList != null && !detailsList.isEmpty()) {
                // Cached by type like in SubscribeLaunchAction, then the flow starts for the first
                // sku.
                Map<String, SkuDetails> cache = inapp ? manager.inappSkuDetails : manager.subsSkuDetails;
                for (SkuDetails details : detailsList) {
                    // A later entry replaces an earlier one with the same sku, so the cache keeps
                    // the newest details.
                    cache.put(details.getSku(), details);
                }
                // Only the first entry is bought: with two details both are cached, but the flow
                // opens for the first alone.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(detailsList.get(0)).build();
                Intrinsics.stringPlus("subscribe-launch-billing-code:", manager.billingClient.launchBillingFlow(activity, flowParams).getResponseCode());
            } else {
                // No details: the listeners of the current sku type learn the code, which is 0
                // for an OK answer without products.
                for (Listener listener : inapp ? manager.purchaseListeners : manager.subsListeners) {
                    listener.onSelected(result.getResponseCode());
                }
            }
        }
    }
}
