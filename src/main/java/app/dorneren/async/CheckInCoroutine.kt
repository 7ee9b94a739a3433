/*
 * Runs a sign-in request on the IO dispatcher and updates the given CheckInDialog with the result.
 * On success it marks the dialog checked in, then sends an analytics event. After that it passes
 * the response data to CheckInDialog.handleCheckInSuccess. A non-success response shows a network
 * error toast. A thrown exception shows the same toast only while the coroutine is still active.
 */
package app.dorneren.async

import android.os.Bundle
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.checkIn(dialog: CheckInDialog) {
    try {
        val response = withContext(Dispatchers.IO) {
            RetrofitHolder.api.getSignInfo()
        }
        val code = response.code
        "onClick checkIn response: $code"
        if (response.isSuccess()) {
            dialog.hasCheckedIn = true
            // The streak after this check-in: for example, 4 continuous days becomes "5".
            val day = dialog.checkInInfo.data.continuousDays.plus(1).toString()
            val bundle = Bundle().apply {
                putString("sign_success", day)
            }
            val map1 = HashMap<String, String>()
            // The bundle is flattened into a string map, since the analytics call takes a map.
            for (key in bundle.keySet()) {
                map1[key] = bundle[key].toString()
            }
            try {
                // Any analytics failure is swallowed, so it cannot stop handleCheckInSuccess from
                // running.
                HashMap<String, String>().putAll(map1)
                MobclickAgent.onEvent(
                    App.getInstance(),
                    "success",
                    map1
                )
            } catch (t: Throwable) {
            }
            CheckInDialog.handleCheckInSuccess(dialog, response.data)
        } else {
            dialog.requireActivity().showToast(R.string.error_network_1)
        }
    } catch (e: Exception) {
        // A cancelled coroutine is no longer active, so no toast is shown after cancellation.
        if (isActive) {
            dialog.context?.showToast(R.string.error_network_1)
        }
    }
}
