package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RechargeFragment.requestPayItems() {
    try {
        setLoadingVisible(true)
        val result = withContext(Dispatchers.IO) {
            PetApi.initial
            RetrofitHolder.api.getGooglePaymentItems()
        }
        if (result.isSuccess()) {
            // Missing data ends the call with the loader still visible.
            val data = result.data() ?: return
            bindFirstItem(data.firstItem())
            // At most six items become options; their ids go into idArray, the list sent to the
            // SKU query.
            val options = data.items().take(6).map { itemBean ->
                idArray.add(itemBean.id())
                RechargeOption(
                    itemBean.amount().toString(),
                    getString(R.string.pay_price, itemBean.totalFee()),
                    itemBean.id(),
                    itemBean.quantity()
                )
            }
            val context = appContext
            // Lazily creates the shared billing manager
            val billing = BillingManager.instance ?: BillingManager(context).also { BillingManager.instance = it }
            billing.querySkuDetails(
                idArray,
                SkuInfoCallback(this, options),
                onFailure = DisableOnceTask(this)
            )
        } else {
            setLoadingVisible(false)
        }
    } catch (e: Exception) {
        // Errors are ignored
    }
}
