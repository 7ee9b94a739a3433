package pet

import android.view.View

/**
 * Tap on a dialog's outer background: closes the dialog of the given type, then runs its
 * callback, if it has one. The index is the listener's case in the original shared listener.
 */
class OutsideClickListener(
    private val type: FloatingWindowManager.WindowOperation,
    private val callback: (() -> Unit)?,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        FloatingWindowManager.dismissType(type)
        callback?.invoke()
    }
}
