/*
 * Opens the finger effect dialog from the pet details screen, showing loading while the pet
 * resource check completes. An owned pet gets the dialog, and an unowned pet goes to purchase. A
 * missing resource starts a download and shows a toast.
 */
package app.reward

import app.dorneren.async.showToast
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity.Navigator.updateLoading

suspend fun openPetDetails(activity: PetDetailsActivity) {
    activity.updateLoading(true)
    // Suspends until the resource check finishes; loading is shown only during this wait.
    val hasPetResource = activity.petViewModel.petResource.await()
    activity.updateLoading(false)
    if (hasPetResource) {
        if (activity.isPetOwned()) {
            // The dialog is stored on the activity as its finger effect controller, then
            // configured and shown.
            activity.fingerEffectController = FingerEffectDialog().apply {
                activityProvider = { activity.checkFingerState() }
                // width is set before show(), so the dialog already has it when it is first
                // displayed.
                width = 270
                petName = activity.mPet.name
                this.petId = activity.petId
                skinCode = activity.petViewModel.skinCode
                show(activity.supportFragmentManager, "FingerEffectDialog")
            }
        } else {
            // If the skin state has no value, the function returns without starting a purchase.
            activity.purchasePet(activity.petViewModel.skinState.value ?: return)
        }
    } else {
        // The download is started before the toast, so the user is told while the resource is
        // being fetched.
        activity.petViewModel.downloadPetResource(activity.mPet, true)
        showToast(activity, R.string.error_open_pets_for_source_unready)
    }
}
