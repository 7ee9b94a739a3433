package app.dorneren.async

import android.app.Activity
import android.content.Intent
import app.reward.PetServiceManager
import com.renretro.dorneren.page.function.tomato.TomatoClockActivity
import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity
import com.renretro.dorneren.recharge.activity.RechargeActivity

/**
 * Opens the pomodoro: the running clock when a session is counting down, otherwise the setting
 * page where the minutes are typed and the session started.
 */
fun openPomodoro(activity: Activity) {
    if (PetServiceManager.isRunning()) {
        TomatoClockActivity.start(activity, null)
    } else {
        activity.startActivity(Intent(activity, TomatoSettingActivity::class.java))
    }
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
