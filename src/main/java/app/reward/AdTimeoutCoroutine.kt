/*
 * Waits ten seconds and then shows a reward-ad failure toast, unless the given scope has been
 * cancelled by then.
 */
package app.reward

import android.content.Context
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class AdTimeoutCoroutine(
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        delay(10_000)
        // The toast is skipped if the passed scope was cancelled during the ten-second wait.
        if (scope.isActive) {
            Toasts.showToastRes(context, R.string.reward_ad_show_failed)
        }
    }
}
