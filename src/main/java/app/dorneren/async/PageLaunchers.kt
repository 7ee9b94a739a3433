package app.dorneren.async

import android.app.Activity
import android.content.Intent
import com.renretro.dorneren.page.function.tomato.TomatoClockActivity
import com.renretro.dorneren.recharge.activity.RechargeActivity

/**
 * Opens the pomodoro page without a preselected pet.
 */
fun openPomodoro(activity: Activity) {
    TomatoClockActivity.start(activity, null)
}

/**
 * Opens the recharge page; from names the entry for its statistics.
 */
fun openPetsRecharge(activity: Activity, from: String) {
    activity.startActivity(Intent(activity, RechargeActivity::class.java).putExtra("from", from))
}

/**
 * Opens the recharge page for a result: a member returning from it answers requestCode with 1
 * (calendars) or 2 (pomodoro count), which the caller's onActivityResult turns into the page.
 */
fun openRechargeForResult(activity: Activity, from: String, requestCode: Int) {
    activity.startActivityForResult(Intent(activity, RechargeActivity::class.java).putExtra("from", from), requestCode)
}
