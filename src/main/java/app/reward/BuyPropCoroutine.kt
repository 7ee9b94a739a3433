/*
 * Sends a purchase request for an item off the main thread, refreshes the user info, then picks a
 * toast from the response. On success the path splits by type: types containing "finger" invoke
 * the caller's callback and log one analytics event, while all others report a novice task and log
 * a different event. Cancellation is rethrown, and any other failure shows the error toast only
 * while the scope is still active.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel

import android.os.Bundle
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * The success callback runs only for successful purchases whose type contains "finger".
 */
suspend fun CoroutineScope.requestToBuy(id: String, type: String, success: () -> Unit) {
    try {
        val response = withContext(Dispatchers.IO) {
            val response = service.purchasePetInfo(id, type)
            // refresh user info once the purchase request has returned
            ServiceLocator.get<LoginInfoViewModel>().fetchUserInfo()
            return@withContext response
        }
        when {
            // Code 9018 is treated the same as a true e() result.
            response.e() || response.b() == 9018 -> {
                showToast(App.getInstance(), R.string.success_buy_prop)
                if (type.contains("finger")) {
                    success()
                    val bundle = Bundle()
                    bundle.putString("buy_finger_dialog_sus", "default")
                    val params = HashMap<String, String>()
                    // Copies the single bundle entry into a string map, so params ends up holding
                    // that one key mapped to "default".
                    for (key in bundle.keySet()) {
                        params[key] = bundle.get(key).toString()
                    }
                    // analytics failures must not affect the purchase result
                    runCatching {
                        MobclickAgent.onEvent(App.getInstance(), "success", params)
                    }
                } else {
                    reportNoviceTaskCompletedIfNeed("bg_task_007")
                    val bundle = Bundle()
                    bundle.putString("buy_skill_dialog_sus", "default")
                    val params = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        params[key] = bundle.get(key).toString()
                    }
                    // analytics failures must not affect the purchase result
                    runCatching {
                        MobclickAgent.onEvent(App.getInstance(), "success", params)
                    }
                }
            }
            response.b() == 9015 -> showToast(App.getInstance(), R.string.purchase_pet_unlock_skills)
            else -> showToast(App.getInstance(), R.string.error_buy_prop)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Skips the toast when the failure happened after the scope was cancelled.
        if (isActive) {
            showToast(App.getInstance(), R.string.error_buy_prop)
        }
    }
}
