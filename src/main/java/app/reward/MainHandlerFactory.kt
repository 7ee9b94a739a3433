/*
 * Builds a main-thread coroutine dispatcher around an Android Handler that posts asynchronous
 * messages where the platform allows it. holder is built once with the object and stays null if
 * building the handler or the dispatcher throws. createHandler picks how to build the handler from
 * the async flag and the API level.
 */
package app.reward

import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.HandlerContext
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor
import java.lang.reflect.Method

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Reflection errors from createHandler, such as a missing createAsync method, are caught here
     * and leave holder null.
     */
    private val holder: HandlerDispatcher? =
        runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()

    @Suppress("DEPRECATION")
    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method: Method = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // The hidden async constructor is not available
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
