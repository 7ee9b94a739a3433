package app.dorneren.async

import app.reward.PetInfo
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

/**
 * A tap on one of the user's pets in the Mine tab opens that pet's details.
 */
class PetsItemListener(private val fragment: MineFragment) : PetsAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, pet: PetInfo) {
        PetDetailsActivity.start(fragment.requireContext(), pet, "mine")
    }
}
