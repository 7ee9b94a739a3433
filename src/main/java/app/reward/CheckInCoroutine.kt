/*
 * Performs a daily check-in against the server and routes the outcome back to a CheckInDialog. run
 * calls signIn on the IO dispatcher and then resumes on the caller's context. On a success code it
 * marks the dialog as awaiting a result, reports an analytics event carrying the reward count, and
 * passes the response data to CheckInDialog.handleCheckIn. A non-success code or an exception ends
 * in a network-error toast instead.
 */
package app.reward

import android.os.Bundle
import app.dorneren.async.log
import app.dorneren.async.showToast
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class CheckInCoroutine(private val scope: CoroutineScope, private val dialog: CheckInDialog) {
    suspend fun run() {
        try {
            val checkInResponse = withContext(Dispatchers.IO) {
                ApiClient.service.signIn()
            }
            "onClick checkIn response: ${checkInResponse.getCode()}".log()
            if (checkInResponse.isSuccess()) {
                // The flag is set before handleCheckIn runs, so the dialog already sees a pending
                // result while it processes the data.
                dialog.resultPending = true
                // The reward count is the streak so far plus today, e.g. 3 continuous days gives
                // "4".
                val rewardQuantity = dialog.checkInData.getData().getContinuousDays() + 1
                val bundle = Bundle().apply {
                    putString("sign_success", rewardQuantity.toString())
                }
                val stringMap = HashMap<String, String>()
                // Bundle values are flattened to strings because the analytics event takes a
                // String map.
                for (key in bundle.keySet()) {
                    stringMap[key] = bundle.get(key).toString()
                }
                // Analytics failures of any kind are swallowed so that handleCheckIn still runs.
                try {
                    HashMap<String, String>().putAll(stringMap)
                    MobclickAgent.onEvent(App.getInstance(), "success", stringMap)
                } catch (e: Throwable) {
                }
                CheckInDialog.handleCheckIn(dialog, checkInResponse.getData())
            } else {
                // requireActivity throws if the dialog is detached; the outer catch then finds a
                // null context and shows no toast.
                val fragmentActivity = dialog.requireActivity()
                fragmentActivity.showToast(R.string.error_network_1)
            }
        } catch (e: Exception) {
            // The toast is skipped once the scope is cancelled or the dialog no longer has a
            // context.
            if (scope.isActive && dialog.context != null) {
                dialog.context?.showToast(R.string.error_network_1)
            }
        }
    }
}
