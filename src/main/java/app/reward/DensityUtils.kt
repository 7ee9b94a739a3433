/*
 * Converts between dp and px with round-half-up, returning 0 for non-positive input, and reads the
 * default display's width in pixels.
 */
package app.reward

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object DensityUtils {
    /**
     * Cached on the first positive dpToPx call and never refreshed; 0 means not yet read.
     */
    private var density = 0f

    fun dpToPx(context: Context, dp: Float): Int {
        if (dp <= 0) {
            return 0
        }
        if (density == 0f) {
            density = context.resources.displayMetrics.density
        }
        // Adding 0.5 before truncating rounds: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, so
        // 26.
        return (dp * density + 0.5f).toInt()
    }

    fun pxToDp(context: Context, px: Float): Int {
        if (px <= 0) {
            return 0
        }
        // Unlike dpToPx, this reads the density fresh on each call.
        return ((px / context.resources.displayMetrics.density) + 0.5f).toInt()
    }

    fun screenWidth(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        return metrics.widthPixels
    }
}
