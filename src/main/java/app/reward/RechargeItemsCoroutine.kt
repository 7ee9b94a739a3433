/*
 * Fetches payment items on the IO dispatcher. On success with data, it binds the first item and
 * gives the fragment its options. Failures and exceptions leave the fragment unchanged.
 */
package app.reward

import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRechargeItems(fragment: RechargeFragment) {
    try {
        val res = withContext(Dispatchers.IO) {
            ApiHolder.payApi().getPaymentItems()
        }
        if (res.isSuccess) {
            "payItems: ok: ${res.data()}"
            res.data()?.let { data ->
                bindFirstItem(fragment, data.firstItem())
                // take(6) caps the options: 10 items give six options, 4 give four, each with
                // amount, formatted price, id and quantity.
                fragment.setOptions(data.items().take(6).map { item ->
                    RechargeOption(
                        item.amount().toString(),
                        fragment.getString(
                            R.string.pay_price,
                            item.totalFee()
                        ),
                        item.id(),
                        item.quantity()
                    )
                })
            }
        } else {
            "payItems: failed: ${res.code()}"
        }
    } catch (e: Exception) {
        // Any exception, including cancellation, ends the load silently.
        return
    }
}
