/*
 * Checks a subscription purchase with the server. It builds a GpSubsPurchase from the product id,
 * the purchase token and the app package name, sends it as a JSON body on the IO dispatcher, and
 * reports back through callbacks. A successful response passes the purchase to onSuccess. A
 * non-success response passes null to onSuccess. Any exception, including a null product id or
 * token, calls onFailure with -13.
 */
package app.dorneren.async

import com.google.gson.Gson
import com.renretro.dorneren.App
import com.renretro.dorneren.recharge.activity.GpSubsPurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

private suspend fun CoroutineScope.checkSub(
    purchaseInfo: Purchase2,
    onSuccess: Function1<Purchase2?, Unit>?,
    onFailure: Function1<Int, Unit>?
) {
    try {
        val gpSubSub = GpSubsPurchase(
            purchaseInfo.productId!!,
            purchaseInfo.purchaseToken!!,
            App.getInstance().applicationInfo.packageName
        )
        val json = Gson().toJson(gpSubSub)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = withContext(Dispatchers.IO) {
            RetrofitHolder.api.checkGoogleReceipt(requestBody)
        }
        if (response.isSuccess()) {
            onSuccess?.invoke(purchaseInfo)
        } else {
            onSuccess?.invoke(null)
        }
    } catch (e: Exception) {
        onFailure?.invoke(-13)
    }
}
