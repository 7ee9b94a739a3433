package app.dorneren.async

import com.renretro.dorneren.page.function.drink.DrinkActivity

/**
 * Posted once the drink screen has its day's total (response), so the wave grows after the
 * layout has its height; kind 15 is that wave update.
 */
class DrinkUpdateRunnable(val response: Any?, val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> (target as DrinkActivity).animateWave()
            else -> throw IllegalArgumentException("DrinkUpdateRunnable: no branch for kind $kind")
        }
    }
}
