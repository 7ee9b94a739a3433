/*
 * Records one drink on the IO dispatcher. On success it updates drinkCount, the total text and the
 * wave animation, reports task_007 and may show an ad. An unsuccessful response or any exception
 * shows the network error toast.
 */
package app.reward

import app.dorneren.async.showToast
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.drink.DrinkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DrinkActivity.drinkTotal() {
    try {
        val resp = withContext(Dispatchers.IO) {
            // Records one cup, and the day's total that comes back replaces drinkCount.
            ApiHolder.petApi().recordDrink(AppPrefs.getDrinkCup())
        }
        if (resp.isSuccessful) {
            showToast(getString(R.string.drink_dingle_set).format(AppPrefs.getDrinkCup()))
            drinkCount = resp.result.total
            viewBinding.info.text =
                getString(R.string.drink_total_set, resp.result.total, AppPrefs.getDrinkTarget())
            viewBinding.drinkBg.post { animateWave() }
            reportTaskCompletedIfNeed("task_007")
            DrinkActivity.maybeShowDrinkAd(this)
        } else {
            showToast(R.string.toast_network_error)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: java.lang.Exception) {
        showToast(R.string.toast_network_error)
    }
}
