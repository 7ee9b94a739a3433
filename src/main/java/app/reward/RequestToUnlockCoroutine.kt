/*
 * Asks the pay API to unlock a prop of the given type. It shows a success or failure toast. On
 * success, it reports an event named for the unlock kind.
 */
package app.reward

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.requestToUnlock(unlockType: String, onUnlocked: () -> Unit, propCode: String) {
    try {
        val res = withContext(Dispatchers.IO) {
            ApiHolder.payApi().unlockPetInfo(propCode, unlockType)
        }
        // 9018 is treated as a successful unlock as well
        if (res.isSuccess || res.code() == 9018) {
            showToast(App.getInstance(), R.string.success_buy_prop)
            // Any type containing "finger" calls onUnlocked; every other type reports a novice
            // task instead and never calls onUnlocked.
            if (unlockType.contains("finger")) {
                onUnlocked.invoke()

                App.getInstance().reportEvent(
                    "unlock_finger_dialog_sus",
                    "default"
                )
            } else {
                // Runs before the event report, so the novice task is recorded first.
                reportNoviceTaskCompletedIfNeed("bg_task_007")

                App.getInstance().reportEvent(
                    "unlock_skill_dialog_sus",
                    "default"
                )
            }
        } else {
            // Any other code counts as failure.
            showToast(App.getInstance(), R.string.error_buy_prop)
        }
    } catch (e: Exception) {
        // When the receiver scope has been cancelled, isActive is false and the error toast is
        // skipped.
        if (isActive) {
            showToast(App.getInstance(), R.string.error_buy_prop)
        }
    }
}
