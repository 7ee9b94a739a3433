/*
 * Fetches payment items on the IO dispatcher, binds the first one and maps at most six into
 * recharge options, adding each of their ids to the fragment's itemIds. Those ids are then queried
 * for SKU details through a lazily shared BillingManager. A failed result hides the loading view;
 * any exception is dropped. The launcher runs the request in the fragment's lifecycle scope.
 */
package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun RechargeFragment.requestPayItems() {
    try {
        setLoadingVisible(true)
        val result = withContext(Dispatchers.IO) {
            PetApi.initial
            RetrofitHolder.api.getGooglePaymentItems()
        }
        if (result.isSuccess()) {
            // Null data returns early, leaving the loading view visible.
            val data = result.data() ?: return
            RechargeFragment.bindFirstItem(this, data.firstItem())
            // With ten items, only the first six become options and have their ids queried.
            val options = data.items().take(6).map { itemBean ->
                itemIds.add(itemBean.id())
                RechargeOption(
                    itemBean.amount().toString(),
                    getString(R.string.pay_price, itemBean.totalFee()),
                    itemBean.id(),
                    itemBean.quantity()
                )
            }
            val context = hostContext
            // Lazily creates the shared billing manager
            val billing = BillingManager.instance ?: BillingManager(context).also { BillingManager.instance = it }
            // The loading view is hidden once the query ends, with prices or without.
            BillingManager.querySkuDetails(
                billing, itemIds, SkuInfoCallback(this, options), null, DisableOnceTask(this), null, 0x14
            )
        } else {
            setLoadingVisible(false)
        }
    } catch (e: Exception) {
        // Errors are ignored
    }
}

/**
 * Starts [requestPayItems] on the fragment's lifecycle scope.
 */
fun launchRequestPayItems(fragment: RechargeFragment) {
    fragment.lifecycleScope.launch { fragment.requestPayItems() }
}
