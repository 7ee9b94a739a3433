package app.dorneren.async

import android.app.Activity
import android.view.View

/**
 * Back arrow of a title bar: acts as the system back key of the hosting activity, so the
 * activity's own onBackPressed (results, follow-up pages) runs. type names the screen that set it
 * (11: the recharge page).
 */
class BackClickListener(private val activity: Activity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
