package app.reward

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

/**
 * A tap on a skin scrolls the gallery to it; the gallery's selection listener then selects the
 * skin.
 */
class SkinSelectListener(private val activity: PetDetailsActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.mViewBinding.gridSkins.smoothScrollToPosition(position)
    }
}
