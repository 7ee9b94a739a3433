package app.reward

import android.view.View
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

/**
 * Pet details buttons: action 0 is the back arrow, 1 the open-on-desktop button, and any other
 * value the open button of the open-on-desktop guide, which confirms that guide step.
 */
class PetBackOrOpenListener(private val activity: PetDetailsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressed()
            // The plain button is no guide step; only the guide's own button confirms one.
            1 -> activity.onOpenDorneRen(false)
            else -> activity.onOpenDorneRen(true)
        }
    }
}
