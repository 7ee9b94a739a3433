package com.renretro.dorneren.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * A dialog that shows what the page is waiting for.
 */
class LoadingDialog(context: Context, message: String) : Dialog(context) {
    init {
        setCancelable(false)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(TextView(context).apply {
            text = message
            setPadding(padding, padding, padding, padding)
        })
    }
}
