package app.dorneren.async

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.umeng.analytics.MobclickAgent
import com.renretro.dorneren.App
import kotlinx.coroutines.launch

/**
 * The check-in dialog's clicks. Type 0: the sign button reports "clk_sign" and checks in.
 * Type 1: the VIP entry reports "ck_cek_in_de" and opens the recharge page. Reporting errors are
 * swallowed so the click still acts.
 */
class CheckInClickListener(private val dialog: CheckInDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                report("clk_sign")
                dialog.lifecycleScope.launch { checkIn(dialog) }
            }
            1 -> {
                report("ck_cek_in_de")
                openPetsRecharge(dialog.requireActivity(), "check_in")
            }
        }
    }

    private fun report(key: String) {
        val bundle = Bundle().apply { putString(key, "default") }
        val map = HashMap<String, String>()
        for (k in bundle.keySet()) {
            map[k] = bundle[k].toString()
        }
        try {
            MobclickAgent.onEvent(App.getInstance(), "click", map)
        } catch (t: Throwable) {
        }
    }
}
