package app.dorneren.async

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.reward.DrinkDialog
import app.reward.drinkTotal
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

/**
 * The drink screen's buttons; kind 0 records one cup, kind 1 opens the drink settings.
 */
class DrinkClickListener(val target: DrinkActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                MobclickAgent.onEvent(target, "ck_add_drink")
                target.lifecycleScope.launch {
                    target.drinkTotal()
                }
            }

            else -> {
                MobclickAgent.onEvent(target, "ck_drink_ed")
                // The dialog answers through the "start_act" result that DrinkActivity listens for.
                DrinkDialog().show(target.supportFragmentManager, "DrinkActivity")
            }
        }
    }
}
