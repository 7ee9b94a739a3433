package app.dorneren.async;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the store details of the given skus. Each answer is cached in the manager's map for
 * its type, and the prices go to onSuccess keyed by sku; a failed lookup gives its code to
 * onFailure. onFinish runs last either way.
 */
public final class SkuQueryAction extends Lambda implements Function0 {
    public final List<String> skuList;
    public final String skuType;
    public final BillingManager manager;
    public final Function1 onFailure;
    public final Function0 onFinish;
    public final Function1 onSuccess;

    public SkuQueryAction(List<String> skuList, String skuType, BillingManager manager, Function1 onFailure,
        Function0 onFinish, Function1 onSuccess) {
        super(0);
        this.skuList = skuList;
        this.skuType = skuType;
        this.manager = manager;
        this.onFailure = onFailure;
        this.onFinish = onFinish;
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(this.skuList).setType(this.skuType).build();
        this.manager.billingClient.querySkuDetailsAsync(params, (BillingResult result, List<SkuDetails> detailsList) -> {
            int code = result.getResponseCode();
            Intrinsics.stringPlus("querySkuDetails-code:", code);
            if (code == 0 && detailsList != null) {
                // Same split as clearSkuDetails: "inapp" has its own map, every other type the
                // subscription map.
                Map<String, SkuDetails> cache = Intrinsics.areEqual(this.skuType, "inapp")
                    ? this.manager.inappSkuDetails : this.manager.subsSkuDetails;
                Map<String, SkuDetail> prices = new LinkedHashMap<>();
                for (SkuDetails details : detailsList) {
                    cache.put(details.getSku(), details);
                    SkuDetail skuDetail = new SkuDetail();
                    skuDetail.price = details.getPrice();
                    prices.put(details.getSku(), skuDetail);
                }
                this.onSuccess.invoke(prices);
            } else {
                this.onFailure.invoke(code);
            }
            this.onFinish.invoke();
        });
        return Unit.INSTANCE;
    }
}
