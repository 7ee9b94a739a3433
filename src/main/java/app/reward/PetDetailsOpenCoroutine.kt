package app.reward

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

suspend fun openPetDetails(activity: PetDetailsActivity) {
    activity.updateLoading(true)
    // Loading stays visible until the pet resource result arrives, and a false result starts a
    // download instead of opening anything.
    val hasPetResource = activity.petViewModel.petResource.await()
    activity.updateLoading(false)
    if (hasPetResource) {
        if (activity.isPetOwned) {
            activity.fingerEffectController = FingerEffectDialog().apply {
                activityProvider = { activity.checkFingerState() }
                // offset is set before show(), so the dialog already has it when it is first
                // displayed.
                offset = 270
                petName = activity.mPet.name
                this.petId = activity.petId
                skinCode = activity.petViewModel.getSkinCode()
                show(activity.supportFragmentManager, "FingerEffectDialog")
            }
        } else {
            // When no skin is selected, the function returns without starting a purchase.
            activity.purchasePet(activity.mPet.selectedSkin ?: return)
        }
    } else {
        activity.petViewModel.downloadPetResource(activity.mPet, true)
        showToast(activity, R.string.error_open_pets_for_source_unready)
    }
}
