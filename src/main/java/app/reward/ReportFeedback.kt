package app.reward

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.umeng.analytics.MobclickAgent

/**
 * Lets the user write a short report from the farm page; a non-blank text is recorded as the
 * "report_feedback" event, an empty one is dropped.
 */
class ReportFeedback : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { minLines = 3 }
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val content = input.text.toString().trim()
                if (content.isNotEmpty()) {
                    MobclickAgent.onEvent(requireContext(), "report_feedback", mapOf("content" to content))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
