/*
 * Waits 10 seconds, then shows a reward-ad failure toast and cancels the dialog's loader, but only
 * if the given scope is still active. Cancelling that scope before the 10 seconds pass suppresses
 * both.
 */
package app.dorneren.async

import android.content.Context
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Check-In 广告加载超时 10s。
 * `delay(10000)` 后若 scope 仍处于活动状态，显示 toast 并 loader.cancel()。
 */
internal suspend fun checkInAdTimeoutCoroutine(
    scope: CoroutineScope,
    context: Context,
    dialog: CheckInSuccessDialog
) {
    delay(10 * 1000L)
    if (scope.isActive) {
        showToast(context, R.string.reward_ad_show_failed)
        val currentCheckInAdType = CheckInSuccessDialog.DEFAULT_TYPE
        dialog.getLoader().cancel()
    }
}
