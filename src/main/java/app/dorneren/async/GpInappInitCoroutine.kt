/*
 * Confirms a Google Play in-app purchase with the server and, if the server accepts it, consumes
 * it through the shared BillingManager, creating and storing one if none exists. The order id and
 * purchase token are sent as JSON on Dispatchers.IO. Any exception, including a null id or token,
 * is caught and its message logged, so nothing is consumed.
 */
package app.dorneren.async

import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import com.renretro.dorneren.recharge.activity.GpPurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun gpInappInit(purchase2: Purchase2, app: App) {
    try {
        val body = Gson().toJson(GpPurchase(purchase2.orderId!!, purchase2.purchaseToken!!))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val inappInitResponse = withContext(Dispatchers.IO) {
            RetrofitHolder.apiService
                .checkGooglePayment(body)
        }
        if (inappInitResponse.isSuccess()) {
            val instance = BillingManager.instance
                ?: BillingManager(app).also { BillingManager.instance = it }
            instance.consumePurchase(
                purchase2,
                {
                    val skus = purchase2.skus
                    if (!skus.isNullOrEmpty()) {
                        val join = skus.joinToString()
                        // A purchase whose joined SKU list contains new_user (case-sensitive) is
                        // logged as a first buy, and every other purchase as a regular buy.
                        val eventId = if (join.contains("new_user", ignoreCase = false))
                            "first_buy_gp_ss"
                        else
                            "buy_ct_gp_ss"
                        MobclickAgent.onEvent(App.getInstance(), eventId, mapOf("ct_source" to "app_init-- $join"))
                    }
                },
                NoOpIntConsumer.INSTANCE as (Int) -> Unit,
                NoOpAction.INSTANCE as () -> Unit
            )
        }
    } catch (e: Exception) {
        e.message.toString().log()
    }
}
