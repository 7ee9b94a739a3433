/*
 * Unlocks a pet finger effect or skill through the API and reflects the outcome in the
 * PetDetailsActivity it extends. The request runs on the IO dispatcher. On success or code 9018 it
 * shows a toast, updates local state and logs one analytics event; otherwise it logs the code and
 * shows an error toast. A thrown failure shows the error toast only while the given scope is still
 * active.
 */
package app.reward

import android.os.Bundle
import app.dorneren.async.showToast
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun PetDetailsActivity.requestToUnlockCoroutine2(
    coroutineScope: CoroutineScope,
    id: String,
    type: String
) {
    try {
        val info = withContext(Dispatchers.IO) {
            ApiHolder.api().unlockPetInfo(id, type)
        }
        // code 9018 is handled the same way as a successful purchase
        if (info.isSuccess || info.code == 9018) {
            showToast(R.string.success_buy_prop)

            // Any type containing "finger" takes this branch; every other type is treated as a
            // skill unlock.
            if (type.contains("finger")) {
                // Either field may be null, in which case that step is skipped.
                fingerTask?.setOwned(true)
                fingerEffectController?.enableFingerEffect()
                // The Bundle holds one key and is copied into a String map for MobclickAgent, each
                // value converted with toString.
                val param = Bundle()
                param.putString("unlock_finger_dialog_sus", "default")
                val map = HashMap<String, String>()
                for (key in param.keySet()) {
                    map[key] = param[key].toString()
                }
                try {
                    MobclickAgent.onEvent(App.getInstance(), "success", map)
                } catch (e: Throwable) {
                    // analytics failures are ignored
                }
            } else {
                // Skill unlocks also report novice task "bg_task_007" before the analytics event.
                reportNoviceTaskCompletedIfNeed("bg_task_007")
                val param = Bundle()
                param.putString("unlock_skill_dialog_sus", "default")
                val map = HashMap<String, String>()
                for (key in param.keySet()) {
                    map[key] = param[key].toString()
                }
                try {
                    MobclickAgent.onEvent(App.getInstance(), "success", map)
                } catch (e: Throwable) {
                    // analytics failures are ignored
                }
            }
        } else {
            AppLogger.log("purchase photo failed: ${info.code}")
            showToast(R.string.error_buy_prop)
        }
    } catch (e: Exception) {
        // Cancellation reaches this catch as an exception too; checking isActive keeps a cancelled
        // scope from showing an error toast.
        if (coroutineScope.isActive) {
            showToast(R.string.error_buy_prop)
        }
    }
}
