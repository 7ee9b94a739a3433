package app.dorneren.async

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Height a floating window may use: the display's real height, status and navigation bars
 * included, since an overlay window can be placed over them.
 */
object ScreenDisplayHeight {
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.y
    }
}
