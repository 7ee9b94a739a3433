package app.reward

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity
import kotlinx.coroutines.launch

/**
 * Pet details buttons: action 0 buys the selected skin (with the pet when it is not owned yet),
 * any other value opens the finger effect.
 */
class PetBuyOrFingerEffectListener(private val activity: PetDetailsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Nothing is bought while no skin is selected.
            0 -> activity.purchasePet(activity.petViewModel.skinState.value ?: return)
            else -> activity.lifecycleScope.launch { openPetDetails(activity) }
        }
    }
}
