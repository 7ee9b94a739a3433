package app.dorneren.async

import androidx.lifecycle.Observer
import app.reward.PetInfo

/**
 * Shows the pets published by [viewModel] in the Mine tab's pet row. Kind 2 is the Mine tab, the
 * only one there is.
 */
class MineExtraObserver(
    val viewModel: MineExtraViewModel,
    val fragment: MineFragment,
    val kind: Int
) : Observer<List<PetInfo>> {
    override fun onChanged(value: List<PetInfo>) {
        fragment.showPets(value)
    }
}
