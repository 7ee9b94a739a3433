/*
 * Runs a purchase request off the main thread, refreshes user info, then turns the response code
 * into a toast and, on success, into effects on the activity plus an analytics event. Failures in
 * the request or the refresh, and failures while handling the result, all end in the generic error
 * toast, which is shown only while the caller's scope is still active.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.showToast

import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun BuyInfoRequest(
    scope: CoroutineScope,
    activity: PetDetailsActivity,
    propName: String,
    buyInfo: String,
) {
    // The purchase call and the user-info refresh share one IO block, so if either throws, no
    // result handling runs and the function returns after the error toast.
    val response = try {
        withContext(Dispatchers.IO) {
            val response = ApiHolder.api().purchasePetInfo(
                buyInfo,
                propName
            )
            ServiceLocator.get<LoginInfoViewModel>().fetchUserInfo()
            response
        }
    } catch (e: Exception) {
        if (scope.isActive) {
            activity.showToast(R.string.error_buy_prop)
        }
        return
    }

    try {
        // Code 9018 is handled exactly like success and 9015 gets its own message. Any other code
        // is logged and shown as an error.
        if (response.isSuccess() || response.code() == 9018) {
            activity.showToast(R.string.success_buy_prop)

            // Props whose name contains "finger" mark the finger task as owned and turn on the
            // effect. Any other prop reports the novice task instead.
            if (propName.contains("finger")) {
                activity.fingerTask?.setOwned(true)
                activity.fingerEffectController?.enableFingerEffect()

                MobclickAgent.onEvent(App.getInstance(), "success", mapOf("buy_finger_dialog_sus" to "default"))

            } else {
                reportNoviceTaskCompletedIfNeed(
                    "bg_task_007"
                )

                MobclickAgent.onEvent(App.getInstance(), "success", mapOf("buy_skill_dialog_sus" to "default"))
            }
        } else if (response.code() == 9015) {
            activity.showToast(R.string.purchase_pet_unlock_skills)
        } else {
            AppLogger.log(
                "purchase photo failed: ${response.code()}"
            )
            activity.showToast(R.string.error_buy_prop)
        }
    } catch (e: Exception) {
        if (scope.isActive) {
            activity.showToast(R.string.error_buy_prop)
        }
    }
}
