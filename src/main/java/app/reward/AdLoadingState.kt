package app.reward

import android.content.Context
import app.dorneren.async.LoadingDialog

/**
 * The spinner shown from an ad request until the ad shows or fails; made on first use.
 */
class AdLoadingState(private val context: Context) {

    private val dialog by lazy { LoadingDialog(context) }

    fun showLoading() {
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
