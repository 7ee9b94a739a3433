package com.renretro.dorneren

import app.reward.AppLogger
import app.reward.AppPrefs
import app.reward.PrefsEditor

class NewbieGuideStepRoutine (private val activity: MainActivity){
    /**
     * Refreshes the login state before opening the reward pet's detail page. If no pet comes back,
     * it records guide step 12 instead.
     */
    suspend fun showNewbieGuide() {
        val info = activity.getRewardPet()
        if (info != null) {
            activity.loginViewModel.refresh()
            activity.openPetDetail(info, "newbie_login")
        } else {
            AppLogger.log("Newbie Guide stopped by getRewardPet failed")
            // Stores step 12 under pet_detail_guide_step in the "editor" prefs.
            PrefsEditor.putInt(AppPrefs.prefs, "editor", "pet_detail_guide_step", 12)
        }
    }
}
