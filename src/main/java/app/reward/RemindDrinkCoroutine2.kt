package app.reward

import kotlinx.coroutines.delay

suspend fun remindDrinkCoroutine2(onSuccess: () -> Unit) {
    // After 5 seconds, the reminder is shown only if its config entry exists and is enabled;
    // onSuccess runs only then.
    delay(5000)
    var operation = PetRemind.WindowOperation.PET_REMIND_DRINK
    if (ConfigManager.find("pet_remind_drink")?.config?.enabled == true) {
        PetRemind.perform(operation)
        onSuccess.invoke()
    }
}
