/*
 * Stores guide step 60, fetches reward info, and then shows the buy-pets guide one second later.
 */
package app.reward

import app.reward.ServiceLocator
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.delay

private suspend fun MainActivity.handlePetDetailGuideStep() {
    PrefsUtils.putInt(AppPrefs.prefs, "editor", "pet_detail_guide_step", 60)
    ServiceLocator.provider.get(RewardModel::class.java).fetchInfo()
    delay(1000)
    showBuyPetsGuide()
}
