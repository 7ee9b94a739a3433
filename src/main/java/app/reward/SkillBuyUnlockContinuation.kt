/*
 * Shows the skill purchase dialog on the pet details screen when FingerPayRepository reports state
 * 0 for the activity's pet and the task's code. The task's amount is passed as the price, along
 * with a source tag.
 */
package app.reward

import android.os.Bundle
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

suspend fun wish(activity: PetDetailsActivity, pet: FingerTask) {
    val code = activity.petId
    val name = pet.code
    val s = FingerPayRepository.queryState(code, name)
    if (s == 0) {
        val price = pet.amount
        val dialog = SkillBuyDialog()
        val bundle = Bundle()
        bundle.putString("from", "SKILL_BUY_UNLOCK")
        bundle.putInt("price", price)
        dialog.arguments = bundle
        // Showing a DialogFragment after the state is saved throws, so the dialog is dropped
        // silently instead.
        if (activity.supportFragmentManager
                .isStateSaved || activity.isFinishing ||
                activity.isDestroyed) {
            return
        }
        dialog.show(activity.supportFragmentManager, "SKILL_BUY_UNLOCK")
    }
}
