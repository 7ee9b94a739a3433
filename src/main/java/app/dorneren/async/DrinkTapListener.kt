package app.dorneren.async

import android.content.Intent
import android.view.View
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity

/**
 * The drink screen's header icons; kind 0 opens the drink history, kind 1 closes the screen.
 */
class DrinkTapListener(val target: DrinkActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> target.startActivity(Intent(target, DrinkHistoryActivity::class.java))

            else -> target.finish()
        }
    }
}
