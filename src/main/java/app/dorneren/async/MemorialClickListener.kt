package app.dorneren.async

import android.app.DatePickerDialog
import android.view.View
import com.renretro.dorneren.page.function.memorial.EditMemorialDayActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The memorial editor's date row; kind 0 is the date text, kind 1 the row around it. Both pick the
 * day with a date picker, show it and recount the title.
 */
class MemorialClickListener(val target: EditMemorialDayActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> {
                val calendar = Calendar.getInstance().apply { timeInMillis = target.eventTimeMillis }
                DatePickerDialog(target, { _, year, month, day ->
                    calendar.set(year, month, day)
                    target.eventTimeMillis = calendar.timeInMillis
                    target.viewBinding.eventTime.text =
                        SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(Date(target.eventTimeMillis))
                    // Setting the same text again runs the text watcher, which rebuilds the title
                    // for the new day.
                    target.viewBinding.eventContent.setText(target.viewBinding.eventContent.text)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }

            else -> throw IllegalArgumentException("MemorialClickListener: no branch for kind $kind")
        }
    }
}
