/*
 * Starts the resource download for the details page's pet, then waits on the ownership check and
 * rebinds the skin items only when the pet is owned.
 */
package app.dorneren.async

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

class DownloadOwnedPetCoroutine(private val activity: PetDetailsActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        viewModel.downloadPetResource(activity.mPet, false)
        val isOwned = viewModel.isOwned()
        if (isOwned.await()) {
            activity.bindSkinItems()
        }
    }
}
