/*
 * Keeps a widget bubble flag in step with a server status by polling. updateBubbleState saves the
 * flag, refreshes the widget and schedules message 1 on a background handler. The handler's
 * callback then calls changeNotificationStatus, which fetches the status and calls
 * updateBubbleState again, so the loop keeps itself going.
 */
package app.dorneren.async

import app.reward.AppPrefs
import android.os.Handler
import android.os.HandlerThread
import androidx.core.content.edit
import com.renretro.dorneren.App
import com.renretro.dorneren.server.WidgetNotifyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Created on first use; the thread is started here and is not quit anywhere shown, so scheduled
 * messages keep reaching the callback.
 */
val handler: Handler by lazy {
    val handlerThread = HandlerThread("noti", 10)
    handlerThread.start()
    val handler = Handler(handlerThread.looper, NotificationCallbacks.callback)
    handler
}

fun App.changeNotificationStatus(isActive: Boolean, isModify: Boolean) {
    // Active plus modify cancels the pending poll and only refreshes the widget; every other pair
    // fetches the status.
    if (isActive && isModify) {
        handler.removeMessages(1)
        WidgetNotifyService.bindWidgetNotify(App.getInstance())
    } else {
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitHolder.createPetApi().getFactoryStatus()
                }
                if (result.isSuccess) {
                    AppPrefs.prefs.edit { putLong("delay", result.data.delay()) }
                    if (isActive) {
                        // Full at ten or more, so a count of 9 gives false and 10 gives true;
                        // inactive, failed or throwing calls always clear the flag.
                        updateBubbleState(result.data.count() >= 10)
                    } else {
                        updateBubbleState(false)
                    }
                } else {
                    updateBubbleState(false)
                }
            } catch (ex: Exception) {
                updateBubbleState(false)
            }
        }
    }
}

fun updateBubbleState(isFull: Boolean) {
    val prefs = AppPrefs.prefs
    prefs.edit { putBoolean("bubble_full", isFull) }
    WidgetNotifyService.bindWidgetNotify(App.getInstance())
    handler.removeMessages(1)
    // Stored delay times 11; with the default 360000 this is 3960000 ms.
    handler.sendEmptyMessageDelayed(
        1, prefs.getLong("delay", 360000L) * 11
    )
}

private object NotificationCallbacks {
    val callback = Handler.Callback {
        when (it.what) {
            1 -> {
                App.getInstance().changeNotificationStatus(true, false)
            }

            2 -> {
                App.getInstance().changeNotificationStatus(false, true)
            }
        }
        true
    }
}
