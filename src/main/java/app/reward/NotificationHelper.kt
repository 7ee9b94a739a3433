/*
 * Keeps a notification in step with a server-side status and reschedules a periodic check on a
 * dedicated handler thread. When both flags are set, changeNotificationStatus only cancels the
 * pending timer and refreshes the notification. Otherwise it fetches the status on IO and stores
 * the returned delay. Every outcome of that fetch then goes through saveBubbleState, which stores
 * the flag, refreshes the notifier and replaces the pending message 1. The handler and notifier
 * are created lazily on first use.
 */
@file:JvmName("NotificationHelper")

package app.reward

import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.edit
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

val handler by lazy(HandlerFactory)
val notifier by lazy(NotifierFactory)

fun App.changeNotificationStatus(hanData: Boolean, boot: Boolean) {
    // With both flags set, no fetch happens and no new message is scheduled.
    if (hanData && boot) {
        handler.removeMessages(1)
        notifier.update()
        return
    }
    scope.launch {
        try {
            val result = withContext(Dispatchers.IO) {
                ApiHolder.instance.get().getFactoryStatus()
            }
            if (result.isSuccess) {
                AppPrefs.prefs.edit {
                    putLong("delay", result.result.delayMillis)
                }
                if (hanData) {
                    // The bubble is on only when hanData is set and the level is at least 10.
                    saveBubbleState(result.result.level >= 10)
                } else {
                    saveBubbleState(false)
                }
            } else {
                saveBubbleState(false)
            }
        } catch (e: Exception) {
            saveBubbleState(false)
        }
    }
}

fun saveBubbleState(value: Boolean) {
    val prefs = AppPrefs.prefs
    prefs.edit {
        putBoolean("bubble_full", value)
    }
    notifier.update()
    handler.removeMessages(1)
    // The wait is the stored delay times 11; with no stored delay that is 360000 × 11 = 3960000
    // ms.
    handler.sendEmptyMessageDelayed(1, prefs.getLong("delay", 360000L) * 11)
}

object HandlerFactory : () -> Handler {
    /**
     * The thread must be started before its looper is read for the Handler.
     */
    override fun invoke() = HandlerThread("noti", 10).run {
        start()
        Handler(looper, TimerMessageCallback.PERIODIC_SYNC)
    }
}

object NotifierFactory : () -> PetNotification {
    override fun invoke() = PetNotification(1773710285)
}
