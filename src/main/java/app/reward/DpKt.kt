/*
 * Converts dp to pixels and keeps the shadow state of DrawableBase backgrounds in step with the
 * view. Both converters round to the nearest pixel by adding 0.5 before truncating. The shadow
 * helpers write into the drawable's drawableState and call refreshShadow only when a stored value
 * changes.
 */
package app.reward

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat

/**
 * For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
 */
fun Context.dpToPxScaled(dp: Int): Int {
    return (dp * getDisplayDensity(this) + 0.5f).toInt()
}
fun getDisplayDensity(context: Context): Float {
    // If the window service lookup or the metrics read throws, the system resources' density is
    // used instead.
    return try {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.density
    } catch (e: java.lang.Exception) {
        Resources.getSystem().displayMetrics.density
    }
}
fun dpToPx(dp: Float): Int {
    return (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ) + 0.5f).toInt()
}
fun View.setShadowSize(shadowSize: Float) {
    val d = background
    if (d is DrawableBase) {
        val s = d.drawableState
        if (s.shadowSize != shadowSize) {
            s.shadowSize = shadowSize
            d.refreshShadow()
        }
    }
}

fun View.updateParentElevation(d: DrawableBase) {
    val sc = d.drawableState.shadowConfig
    // Only enabled shadow configs track elevation. The loop sums every ancestor that is a View and
    // stops at the first parent that is not.
    if (sc == null || !sc.enabled) return
    var sum = 0f
    var cur = parent
    while (cur is View) {
        sum += ViewCompat.getElevation(cur)
        cur = cur.parent
    }
    val s = d.drawableState
    if (s.parentElevation != sum) {
        s.parentElevation = sum
        d.refreshShadow()
    }
}

/**
 * Any code other than 1, negatives included, yields no shadow.
 */
fun Int.createShadowStrategy(): ShadowStrategy =
    when (this) {
        0 -> NoShadowStrategy()
        1 -> DefaultShadowStrategy()
        else -> NoShadowStrategy()
    }
