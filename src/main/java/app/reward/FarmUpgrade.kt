/*
 * Upgrades the farm from a FarmFragment: the request runs on the IO dispatcher, then back on the
 * calling context the result drives an analytics event, a user info refresh, a success toast and
 * the level label.
 */
package app.reward

import app.dorneren.async.showToast
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FarmFragment.upgradeFarm() {
    val upgradeFarmResult = try {
        withContext(Dispatchers.IO) {
            ApiHolder.api()
                .upgradeFactory()
        }
    } catch (e: Exception) {
        // If the request throws, the function returns quietly and shows no toast.
        return
    }
    try {
        if (upgradeFarmResult.isSuccess()) {
            requireContext().let { MobclickAgent.onEvent(it, "consum_yuanqi", mapOf("consum_object" to "upgrade_farm")) }
            farmViewModel.fetchUserInfo(null)
            requireContext().showToast(R.string.successfully_upgraded)
            binding.levelText.text =
                getString(R.string.farm_level, upgradeFarmResult.getResult().getLevel())
        } else if (upgradeFarmResult.getCode() == 9013) {
            requireContext().showToast(R.string.upgrade_farm_fail_for_not_enough)
        }
    } catch (e: Exception) {
    }
}
