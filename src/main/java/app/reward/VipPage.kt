package app.reward

import android.app.Activity
import android.content.Intent
import com.renretro.dorneren.recharge.activity.RechargeActivity

/**
 * Opens the recharge page on its VIP offer; from names the entry for its statistics.
 */
fun openVipPage(activity: Activity, from: String) {
    activity.startActivity(
        Intent(activity, RechargeActivity::class.java).putExtra("from", from).putExtra("goVip", true)
    )
}
