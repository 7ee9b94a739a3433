package app.dorneren.async

import android.content.Intent
import android.view.View
import com.renretro.dorneren.page.function.drink.DrinkActivity
import com.renretro.dorneren.page.function.drink.DrinkHistoryActivity

/**
 * The drink screen's header icons; kind 0 opens the drink history (members, or after the unlock
 * dialog), kind 1 closes the screen.
 */
class DrinkTapListener(val target: DrinkActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The history is for members; others get the unlock choice, answered through the
            // "unlock_unlock_function" result DrinkActivity listens for.
            0 -> if (ServiceLocator2.instance.get(LoginInfoViewModel::class.java).isVip()) {
                target.startActivity(Intent(target, DrinkHistoryActivity::class.java))
            } else {
                UnlockFunctionDialog().show(target.supportFragmentManager, "show_habit_calendar")
            }

            else -> target.finish()
        }
    }
}
