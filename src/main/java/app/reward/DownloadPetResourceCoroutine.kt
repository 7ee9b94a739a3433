/*
 * Starts a download of the activity's pet resource, waits for the result, and binds skins only
 * when the result is true.
 */
package app.reward

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

suspend fun PetDetailsActivity.downloadPetResourceIfOwned() {
    with(petViewModel) {
        downloadPetResource(this@downloadPetResourceIfOwned.mPet)
        val petResource = petResource.await()
        if (petResource) {
            PetDetailsActivity.bindSkins(this@downloadPetResourceIfOwned)
        }
    }
}
