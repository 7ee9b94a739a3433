package app.dorneren.async

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes the screen on, off and unlock broadcasts to the desktop pet's listener. The opener
 * registers [receiver] for the three actions and sets [presentAction] to the pet now shown.
 */
class ScreenStateReceiver(@JvmField val context: Context) {

    interface PetActionListener {
        fun onScreenOn()
        fun onScreenOff()
        fun onUserPresent()
    }

    @JvmField
    var presentAction: PetActionListener? = null

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val listener = presentAction ?: return
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> listener.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> listener.onScreenOff()
                Intent.ACTION_USER_PRESENT -> listener.onUserPresent()
            }
        }
    }
}
