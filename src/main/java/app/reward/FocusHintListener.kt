/*
 * On focus, stores an EditText's hint in its tag and clears the hint. On blur, restores the hint
 * from the tag. The view must be an EditText.
 */
package app.reward

import android.view.View
import android.widget.EditText

object FocusHintListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val editText = v as EditText
        if (hasFocus) {
            editText.tag = editText.hint.toString()
            editText.hint = ""
        } else {
            editText.hint = editText.tag.toString()
        }
    }
}
