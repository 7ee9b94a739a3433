/*
 * Starts the newbie guide: when a reward pet is available, it refreshes user info and opens that
 * pet's details tagged "newbie_login"; otherwise it logs the failure and stores guide step 12.
 */
package com.renretro.dorneren

import androidx.core.content.edit
import app.reward.AppLogger
import app.reward.AppPrefs

class NewbieGuideStepRoutine (private val activity: MainActivity){
    suspend fun showNewbieGuide() {
        val info = activity.getRewardPet()
        if (info != null) {
            activity.loginInfoViewModel.fetchUserInfo()
            activity.openPetDetails(info, "newbie_login")
        } else {
            AppLogger.log("Newbie Guide stopped by getRewardPet failed")
            AppPrefs.prefs.edit { putInt("pet_detail_guide_step", 12) }
        }
    }
}
