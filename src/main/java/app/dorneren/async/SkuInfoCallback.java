package app.dorneren.async;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that takes a map of SKU details and applies it to the recharge options through
 * RechargeFragment.updatePrices.
 */
public final class SkuInfoCallback extends Lambda implements Function1 {
   public final RechargeFragment billingHelper;
   public final List<RechargeOption> skus;

   @Override
   public Object invoke(Object obj) {
      Map skuInfos = (Map) obj;
      // A null map throws here, before any price is touched; only exceptions raised inside
      // updatePrices are caught.
      Intrinsics.checkNotNullParameter(skuInfos, "skuInfos");
      try {
         RechargeFragment.updatePrices(this.billingHelper, skuInfos, this.skus);
      } catch (Exception e) {
         // Failures while applying the prices are ignored
      }
      return Unit.INSTANCE;
   }

   public SkuInfoCallback(RechargeFragment rechargeFragment, List<RechargeOption> list) {
      // Declares a one-argument function, matching the single map passed in.
      super(1);
      this.billingHelper = rechargeFragment;
      this.skus = list;
   }
}
