package app.dorneren.async

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.renretro.beautify.collection.pets.R

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

/**
 * Shows a text that is already built, e.g. a getString result.
 */
fun Context.showToast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Shows a text that is already built; long keeps it up for the long toast duration.
 */
fun Context.showText(text: CharSequence, long: Boolean) {
    Toast.makeText(this, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

@JvmName("showToastFor")
fun showToast(context: Context, @StringRes resId: Int) = context.showToast(resId)

/**
 * Shows the string formatted with [args].
 */
fun showToast(context: Context, @StringRes resId: Int, vararg args: Any) {
    Toast.makeText(context, context.getString(resId, *args), Toast.LENGTH_SHORT).show()
}

/**
 * True when there is a connected active network; needs ACCESS_NETWORK_STATE.
 */
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * Shows "+amount" next to the yuanqi icon, after a reward was credited.
 */
fun Context.showYuanQiToast(amount: Int) {
    val text = TextView(this).apply {
        text = "+$amount"
        setTextColor(-1)
        textSize = 16f
        compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_yuanqi_20, 0, 0, 0)
    }
    val padding = (12 * resources.displayMetrics.density).toInt()
    val content = LinearLayout(this).apply {
        setPadding(padding, padding / 2, padding, padding / 2)
        setBackgroundColor(0xB2303233.toInt())
        addView(text)
    }
    Toast(this).apply {
        @Suppress("DEPRECATION")
        view = content
        duration = Toast.LENGTH_SHORT
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

/**
 * The "ct_source" value logged for a recharge page opened from this "from" key; a page opened
 * without one (empty, or the text "null" that String.valueOf gives) logs "unknown".
 */
fun String?.toCtSource(): String =
    if (isNullOrEmpty() || this == "null") "unknown" else this

/**
 * Writes this text to the debug log.
 */
fun String.log() {
    Log.d("dorneren", this)
}

/**
 * Throws NullPointerException with message when value is null.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}
