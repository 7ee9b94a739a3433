package app.reward

import android.view.View
import app.dorneren.async.FloatWindowManager
import app.dorneren.async.LoginInfoViewModel
import app.dorneren.async.PetManager

suspend fun accessory(petId: String) {
    val code: String = PetManager.currentPetId
    // Visibility and user info are touched only when the pet's (or its skin's) time is up and
    // the pet was hidden.
    if (PetManager.checkValidityPeriodWindow(petId, code)) {
        val pet = FloatWindowManager.getHelper(petId)?.view

        if (pet != null) {
            // The pet's own view is hidden.
            pet.visibility = View.GONE
        }

        val model = ServiceLocator.provider.get(LoginInfoViewModel::class.java)
        model.fetchUserInfo(null)
    }
}
