package app.reward

import app.dorneren.async.LoginInfoViewModel

suspend fun accessory(petId: String) {
    val code: String = PetRepository.addSource
    // Visibility and user info are touched only when the add request reports success.
    if (PetRepository.requestAddPet(petId, code)) {
        val pet = ConfigManager.fingerTasks.get(petId)

        if (pet != null) {
            // 8 is View.GONE, so the pet's own view is hidden.
            pet.changeVisibility(8, false)
        }

        val model = ServiceLocator.provider.get(LoginInfoViewModel::class.java)
        model.fetchUserInfo(null)
    }
}
