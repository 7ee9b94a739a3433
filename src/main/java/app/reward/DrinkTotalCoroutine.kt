package app.reward

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.drink.DrinkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DrinkActivity.drinkTotal() {
    try {
        val resp = withContext(Dispatchers.IO) {
            // Posts the current drink goal, and the returned total replaces the local drinkTotal.
            ApiHolder.petApi().recordDrink(AppPrefs.getDrinkCup())
        }
        if (resp.isSuccessful) {
            showToast(getString(R.string.drink_dingle_set).format(AppPrefs.getDrinkCup()))
            drinkTotal = resp.result.total
            viewBinding.drinkTotalText.text =
                getString(R.string.drink_total_set, resp.result.total, AppPrefs.getDrinkTarget())
            viewBinding.waveView.post(DispatchRunnable(this, 3))
            reportTaskCompletedIfNeed("task_007")
            DrinkActivity.showInsertAd(this)
        } else {
            showToast(R.string.toast_network_error)
        }
    } catch (e: java.lang.Exception) {
        showToast(R.string.toast_network_error)
    }
}
