package app.dorneren.async

import app.reward.ServiceLocator
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the desktop pet again after its resources went missing: PetAssets has deleted the pet's
 * .version marker, so the archive is downloaded and unpacked again before the pet is shown with
 * its saved skin. Nothing happens when no pet is open or the user's pet list lacks it.
 */
fun App.checkOpenPets() {
    val manager = PetManager2.mainInstance
    val petId = manager.getOpenPetsId()
    if (petId.isEmpty() || !manager.isPetBound(petId, null) || !LoginManager.isLoggedIn()) return
    val pet = ServiceLocator.get(LoginInfoViewModel::class.java).state.value?.pets
        ?.firstOrNull { it.petId == petId } ?: return
    scope.launch {
        val installed = withContext(Dispatchers.IO) {
            PetResourceInstaller.installPet(pet.zipUrl ?: "", pet.zipUuid ?: "", petId)
        }
        if (installed) {
            manager.openPet(petId, "checkOpenPets", manager.getOpenSkinCode().ifEmpty { "skin0" }, false)
        }
    }
}
