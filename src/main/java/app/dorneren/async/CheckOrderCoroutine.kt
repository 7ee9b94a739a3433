/*
 * Verifies a Google Play purchase with the server, then consumes it through a shared
 * BillingManager. invoke shows the fragment's loading state and posts the product id and purchase
 * token as JSON on the IO dispatcher. If the server rejects it, invoke stops with a network-error
 * toast and an analytics event. Otherwise consumePurchase gets three callbacks. The first
 * refreshes user info and, when showErrorOnFail is set, logs the purchase and shows the pending
 * product's message. The second logs and toasts the failure code, and the third clears the loading
 * state. launchCheckOrder runs all of this on the fragment's lifecycleScope.
 */
package app.dorneren.async

import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.recharge.activity.GpPurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class CheckOrderCoroutine(
    private val fragment: RechargeFragment,
    private val orderInfo: Purchase2,
    private val showErrorOnFail: Boolean,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.loadingVisible = true
            // Both fields must be non-null, and a null throws into the catch below, which reports
            // it as a network error.
            val id = orderInfo.productId!!
            val token = orderInfo.purchaseToken!!
            val json = Gson().toJson(GpPurchase(id, token))
            val body =
                json.toRequestBody("application/json; charset=utf-8".toMediaType())
            val resp = withContext(Dispatchers.IO) { RetrofitHolder.api.checkGooglePayment(body) }
            if(!resp.isSuccess){

                "preorder: failed: ${resp.code}".log()
                MobclickAgent.onEvent(
                    App.getInstance(),
                    "buy_ct_gp_fl",
                    mapOf("reason" to "check order fail")
                )
                showToast(fragment.hostContext, R.string.error_network_1)
                // Cleared here because returning skips the consume callbacks that would otherwise
                // hide it.
                fragment.loadingVisible = false


                return
            }
            "preorder: ok: ${resp.code}".log()
            val activity = fragment.requireActivity()
            // Lazily created shared billing manager
            val billingManager = BillingManager.instance
                ?: BillingManager(activity).also { BillingManager.instance = it }
            billingManager
                .consumePurchase(orderInfo,
                    {
                    fragment.viewModel.fetchUserInfo()
                    if(showErrorOnFail){
                        // Looks up the stored request for the product the fragment is waiting on;
                        // without one, nothing is logged or shown.
                        val rec = PurchaseRegistry.requests[fragment.pendingProductId]
                        rec?.let {

                            MobclickAgent.onEvent(
                                fragment.requireActivity(),
                                if (it.firstBuy) "first_buy_gp_ss" else "buy_ct_gp_ss",
                                mapOf(
                                    "ct_source" to "${fragment.from.toCtSource()} -- ${fragment.pendingProductId}",
                                )
                            )
                            fragment.hostContext.showText(rec.message, true)
                        }
                    }
                },
                    {code ->
                        if(showErrorOnFail){
                            MobclickAgent.onEvent(
                                App.getInstance(),
                                "buy_ct_gp_fl",
                                mapOf("reason" to code.toString())
                            )
                            showToast(fragment.hostContext, R.string.recharge_fail)
                        }
                    }, {
                        fragment.loadingVisible = false
                    })

        } catch (e: Exception) {

            // Skips the error UI once the scope is no longer active, for example after the
            // fragment's lifecycle has ended.
            if (scope.isActive) {
                MobclickAgent.onEvent(
                    App.getInstance(),
                    "buy_ct_gp_fl",
                    mapOf("reason" to e.message.toString())
                )
                showToast(fragment.hostContext, R.string.error_network_1)
                fragment.loadingVisible = false
            }

        }

    }
}

/**
 * Checks and consumes [orderInfo] on the fragment's lifecycle scope.
 */
fun launchCheckOrder(fragment: RechargeFragment, orderInfo: Purchase2, showErrorOnFail: Boolean) {
    fragment.lifecycleScope.launch {
        // Passes the launched coroutine's own scope so invoke can check whether it is still
        // active.
        CheckOrderCoroutine(fragment, orderInfo, showErrorOnFail).invoke(this)
    }
}
