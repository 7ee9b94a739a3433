/*
 * Sends a Google Play purchase's product ID, token and package name as JSON to the receipt-check
 * endpoint on the IO dispatcher, then reports the outcome as an EventBus PurchaseResultEvent. On
 * success it logs an analytics event when the fragment has a source page, then refreshes the user
 * info. A failed response or any exception posts a false result instead.
 */
package app.dorneren.async

import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import com.renretro.dorneren.recharge.activity.GpSubsPurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

suspend fun googlePayCheckPurchase(
    params: Purchase2,
    fragment: GooglePayFragment,
) {
    try {
        // The !! throws on a null ID or token, and the catch below turns that into a false result.
        val productId = params.productId!!
        val purchaseToken = params.purchaseToken!!
        val pkgName = App.getInstance().applicationInfo.packageName
        val obj = GpSubsPurchase(productId, purchaseToken, pkgName)
        val pbJson = Gson().toJson(obj)
        val resp = withContext(Dispatchers.IO) {
            RetrofitHolder.api.checkGoogleReceipt(
                pbJson
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            )
        }
        if (resp.isSuccess()) {
            val fromPage: String? = fragment.fromPage
            if (fromPage != null) MobclickAgent.onEvent(
                App.getInstance(), "buy_succ_gp_vip",
                buildMap {
                    put("from_page", fromPage)
                    put("isVip", fragment.skuItems[fragment.selectedIndex].skuId)
                }
            )
            EventBus.getDefault().post(GooglePayFragment.PurchaseResultEvent(true))
            fragment.viewModel.fetchUserInfo(null)
        } else {
            EventBus.getDefault().post(GooglePayFragment.PurchaseResultEvent(false))
        }
    } catch (e: Exception) {
        EventBus.getDefault().post(GooglePayFragment.PurchaseResultEvent(false))
    }
}
