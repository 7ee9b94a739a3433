package app.reward

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/**
 * Callbacks kept under a key until they are unregistered. TimerMessageCallback's cleaner
 * (CALLBACK_CLEANER, run on [handlerLazy]) unregisters them all every six hours.
 */
object CallbackRegistry {
    @JvmField
    val instance = this

    @JvmField
    val callbacks = ConcurrentHashMap<String, Any>()

    @JvmField
    val handlerLazy: kotlin.Lazy<Handler> = lazy { Handler(Looper.getMainLooper(), TimerMessageCallback.CALLBACK_CLEANER) }

    fun unregister(key: String) {
        callbacks.remove(key)
    }
}
