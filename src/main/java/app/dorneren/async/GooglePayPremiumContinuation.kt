/*
 * Loads the subscription items on the IO dispatcher and keeps them on the given fragment. It
 * collects the SKU ids of the first two items, then asks a shared BillingManager for subscription
 * SKU details and hands the result to the fragment's showPrices. Any exception thrown along the
 * way ends the run inside the catch.
 */
package app.dorneren.async

import com.android.billingclient.api.BillingClient
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dorneren.async.AppUtils
import app.dorneren.async.BillingManager
import app.dorneren.async.GooglePayFragment
import app.dorneren.async.RetrofitHolder

object GooglePayPremiumContinuation {

    suspend fun run(mSelf: GooglePayFragment) {
        try {
            val it = withContext(Dispatchers.IO) {
                PayItemsFetchContinuation.fetch()
            }
            if (it.isSuccess) {
                // A success with null data returns before the fragment is touched.
                val items = it.data ?: return

                mSelf.skuItems = items
                // Only the first two items supply ids, and they are appended to the existing
                // skuIdList, which is not cleared here.
                for (pi in items.take(2)) {
                    mSelf.skuIdList.add(pi.skuId)
                }
                // With no host, the items are stored but no price query is made.
                mSelf.host?.let { host ->
                    var billingManager = BillingManager.instance
                    // The manager is built on first use and kept in BillingManager.instance, so
                    // later runs reuse it.
                    if (billingManager == null) {
                        billingManager = BillingManager(host)
                        BillingManager.instance = billingManager
                    }
                    // Mask 8 leaves the finish callback at its default.
                    BillingManager.querySkuDetails(
                        billingManager,
                        mSelf.skuIdList,
                        { skuDetails: Map<String, SkuDetail> -> mSelf.showPrices(skuDetails) },
                        { _: Int -> },
                        null,
                        BillingClient.SkuType.SUBS,
                        8
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    object PayItemsFetchContinuation {
        suspend fun fetch(): SubscriptionItemsResponse {
            // The package name, a fixed version string and the current language code are the
            // request arguments.
            return RetrofitHolder.api.getGoogleSubscriptionItems(
                App.getInstance().applicationInfo.packageName,
                "1.3.8.2",
                AppUtils.currentLanguageCode(),
            )
        }
    }
}
