package app.reward

import androidx.core.content.edit
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

/**
 * Work the pet details screen posts to run after a view's layout. kind 0: the first automatic
 * start of the finger effect, which also records that it has been shown ("show_mask"), so later
 * visits start it at once. Any other kind: stacks the avatar and dialog drawer handles under the
 * wallpaper drawer's handle.
 */
class DelayedAction(private val activity: PetDetailsActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            0 -> {
                AppPrefs.prefs.edit { putBoolean("show_mask", true) }
                activity.startFingerEffect()
            }

            else -> {
                val binding = activity.mViewBinding
                val (handleHeight, top) = binding.drawerWallpaper.getDrawBtnHeightAndTopMargin()
                binding.drawerAvatar.setDrawBtnTopMargin(top + handleHeight)
                binding.drawerDialog.setDrawBtnTopMargin(top + handleHeight * 2)
            }
        }
    }
}
