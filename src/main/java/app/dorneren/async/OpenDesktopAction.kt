package app.dorneren.async

import app.reward.ServiceLocator
import kotlinx.coroutines.CoroutineScope

/**
 * The mine page's "open desktop" button: shows the pet saved as the desktop pet again with its
 * saved skin, or, when none is saved, the user's first pet. Nothing opens when none is saved
 * and the user has no pets.
 */
class OpenDesktopAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val manager = PetManager2.mainInstance
        var petId = manager.getOpenPetsId()
        if (petId.isEmpty()) {
            petId = ServiceLocator.get(LoginInfoViewModel::class.java).state.value?.pets
                ?.firstOrNull()?.petId ?: return
        }
        manager.openPet(petId, "mine", manager.getOpenSkinCode().ifEmpty { "skin0" }, false)
    }
}
