/*
 * Handles the reminder broadcast. It acts only while the screen is on and only when the intent's
 * action equals the remind action from ReminderActions. It then reads the open pet's id from
 * preferences and, if that pet's floating window config reports it as shown, passes the pet's
 * config from PetRepository to PetActions.remindDrinkWater.
 */
package com.renretro.dorneren.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.renretro.dorneren.App
import app.reward.AppPrefs
import app.dorneren.async.FloatWindowManager
import app.dorneren.async.ReminderActions
import app.reward.PetActions
import app.reward.PetRepository

class DrinkRemindReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val powerManager = App.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
        // Broadcasts that arrive while the screen is off are dropped rather than deferred.
        if (!powerManager.isScreenOn) return
        // Brings the opened pet up again when the reminder fires
        val remindAction: String by ReminderActions.remindActionLazy
        if (intent?.action == remindAction) {
            val openPetsId = AppPrefs.prefs.getString("open_pets_id", "")
            // A null id, a missing helper or a missing config all skip the reminder.
            if (openPetsId != null && FloatWindowManager.getHelper(openPetsId)?.config?.isShow == true) {
                PetActions.remindDrinkWater(PetRepository, PetRepository.getPetConfig(openPetsId))
            }
        }
    }
}
