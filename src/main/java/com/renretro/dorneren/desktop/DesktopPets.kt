package com.renretro.dorneren.desktop

import android.app.Activity
import app.reward.DesktopTracker

/**
 * The desktop pets as the older pets-detail page drives them: it closes a pet through
 * DesktopTracker, and tells when a page that showed a pet goes away.
 */
object DesktopPets {
    fun close(petsId: String) {
        DesktopTracker.closePet(petsId, "petsDetail", false, DesktopTracker.openSkinId.ifEmpty { "skin0" })
    }

    /** No page is kept per pet, so a page that goes away leaves nothing to drop. */
    fun removeActivity(petsId: String, activity: Activity) {
    }
}
