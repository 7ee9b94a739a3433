package app.reward

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

/**
 * Fragment results of the pet details screen. kind 0: "pet_buy_confirmed", where "button" 2 means
 * the user lacks coins and is offered ways to earn them. kind 1: "request_abandon_newbie", where
 * "button" -1 means the user chose to continue the guide, which is then shown again.
 */
class PetBuyOrGuideResultListener(private val activity: PetDetailsActivity, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                if (result.getInt("button", -2) == 2) {
                    activity.showBuyDialog()
                }
            }

            else -> {
                if (result.getInt("button", -2) == -1 && activity.shouldShowNewbieGuide()) {
                    activity.showNewbieGuide()
                }
            }
        }
    }
}
