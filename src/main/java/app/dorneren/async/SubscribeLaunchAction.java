/*
 * Runs as the connected-client action of BillingManager.subscribe, launching the Play purchase
 * screen for one sku from the given activity. It reads the manager's SkuDetails cache for the type
 * and falls back to an asynchronous details query when the sku is missing.
 */
package app.dorneren.async;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the purchase flow for one sku using cached SkuDetails. When none are cached, it queries
 * them and passes the result with the activity to ActionHandler.
 */
public final class SubscribeLaunchAction extends Lambda implements Function0 {
    public final String type;
    public final BillingManager manager;
    public final String skuId;
    public final Activity activity;

    @Override
    public Object invoke() {
        Map<String, SkuDetails> skuDetailsMap;
        // Type "inapp" selects the in-app cache; every other string, such as "subs", selects the
        // subscription cache.
        if (Intrinsics.areEqual(this.type, "inapp")) {
            skuDetailsMap = this.manager.inappSkuDetails;
        } else {
            skuDetailsMap = this.manager.subsSkuDetails;
        }

        String logTag = this.manager.tag;
        skuDetailsMap.containsKey(this.skuId);
        if (skuDetailsMap.containsKey(this.skuId)) {
            SkuDetails details = skuDetailsMap.get(this.skuId);
            if (details != null) {
                BillingManager billingManager = this.manager;
                Activity launchActivity = this.activity;

                // The purchase flow is built from SkuDetails rather than the bare sku string,
                // which is why the cache is consulted first.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                Intrinsics.stringPlus("subscribe-launch-billing-code:", billingManager.billingClient.launchBillingFlow(launchActivity, flowParams).getResponseCode());
            }
        } else {
            // details are not cached yet, query them first
            ArrayList skuList = CollectionsKt.arrayListOf(new String[]{this.skuId});
            ArrayList skuListCopy = new ArrayList<>(skuList);
            SkuDetailsParams query = SkuDetailsParams.newBuilder().setSkusList(skuListCopy).setType(this.type).build();

            BillingManager billingManager = this.manager;
            BillingClient client = billingManager.billingClient;
            Activity launchActivity = this.activity;
            // The query result goes to ActionHandler rather than back to this action, so nothing
            // is launched here on this path.
            client.querySkuDetailsAsync(query, new ActionHandler(billingManager, launchActivity, 13));
        }

        return Unit.INSTANCE;
    }

    public SubscribeLaunchAction(String type, BillingManager manager, String skuId, Activity activity) {
        super(0);
        this.type = type;
        this.manager = manager;
        this.skuId = skuId;
        this.activity = activity;
    }
}
