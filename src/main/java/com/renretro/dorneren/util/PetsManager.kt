package com.renretro.dorneren.util

import app.reward.DesktopTracker
import com.renretro.dorneren.model.PetsLocalSettingBean
import org.litepal.LitePal

/**
 * Opens desktop pets and keeps, per pet, whether the user left it open (PetsLocalSettingBean).
 */
object PetsManager {
    fun open(petsId: String, from: String) {
        DesktopTracker.showPet(petsId, from)
        saveOpenState(petsId, true)
    }

    fun saveOpenState(petsId: String, open: Boolean) {
        val setting = LitePal.where("petsId = ?", petsId).findFirst(PetsLocalSettingBean::class.java)
            ?: PetsLocalSettingBean().apply { setPetsId(petsId) }
        setting.setOpen(open)
        setting.save()
    }
}
