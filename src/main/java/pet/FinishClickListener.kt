package pet

import android.view.View

/**
 * Click listener that runs the dialog's finish callback. The index is the listener's case in
 * the original shared listener and takes no part in the click.
 */
class FinishClickListener(private val finish: () -> Unit, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        finish()
    }
}
