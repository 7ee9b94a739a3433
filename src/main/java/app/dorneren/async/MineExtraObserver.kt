package app.dorneren.async

import androidx.lifecycle.Observer

/**
 * Shows what [viewModel] publishes on the Mine tab: the pets in its pet row, and the QQ group link
 * that its join row opens. Kind 2 is the Mine tab, the only one there is.
 */
class MineExtraObserver(
    val viewModel: MineExtraViewModel,
    val fragment: MineFragment,
    val kind: Int
) : Observer<MineExtra> {
    override fun onChanged(value: MineExtra) {
        fragment.showPets(value.pets)
        fragment.source = value.qqGroup
    }
}
