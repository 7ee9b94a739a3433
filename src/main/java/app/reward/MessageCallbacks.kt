package app.reward

import android.os.Handler
import com.renretro.dorneren.App

/**
 * Messages of the notification's refresh handler: 1 refreshes the pet notification from the
 * server, 2 redraws it without asking.
 */
object MessageCallbacks {
    val notificationCallback = Handler.Callback {
        when (it.what) {
            1 -> App.getInstance().changeNotificationStatus(true, false)
            2 -> App.getInstance().changeNotificationStatus(false, true)
        }
        true
    }
}
