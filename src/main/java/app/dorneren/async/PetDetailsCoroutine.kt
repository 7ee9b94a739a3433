/*
 * Shows the loading view while awaiting the view model's loading result. A true result then opens
 * the finger-effect dialog for an owned pet or starts a purchase otherwise. A false result sets
 * the pet's flag and shows a toast.
 */
package app.dorneren.async

import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

suspend fun PetDetailsActivity.openPetDetails() {
    updateLoading(true)
    val value = viewModel.loadingFlow().await()
    updateLoading(false)
    if (value) {
        if (isPetOwned()) {
            fingerUnlocker = FingerEffectDialog().also {
                it.openStateProvider = { checkFingerState() }
                it.width = 270
                it.petName = mPet.name
                it.petId = currentPetId()
                it.skinCode = viewModel.currentSkinCode()
                it.commitShow(supportFragmentManager, "FingerEffectDialog")
            }
        } else {
            // Without a buy item the function ends, with no purchase.
            onBuyClick(mPet.buyItem() ?: return)
        }
    } else {
        viewModel.setPetFlag(mPet, true)
        showToast(R.string.error_open_pets_for_source_unready)
    }
}
