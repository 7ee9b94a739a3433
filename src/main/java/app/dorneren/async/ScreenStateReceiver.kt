package app.dorneren.async

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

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

    private var registered = false

    /** Sends the broadcasts to [listener] from now on; the receiver is registered once. */
    fun register(listener: PetActionListener) {
        presentAction = listener
        if (registered) return
        registered = true
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        })
    }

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
