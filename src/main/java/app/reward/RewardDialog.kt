package app.reward

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.launch

/**
 * Shows the beginner gift once acquireReward has claimed it at the newbie guide's end: the gift's
 * amount (renderNewbieReward). A tap outside closes it.
 */
class RewardDialog : AppDialogFragment(R.layout.reward) {
    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ServiceLocator.provider.get(NewbieGuideRewardViewModel::class.java)
        viewLifecycleOwner.lifecycleScope.launch { renderNewbieReward(viewModel, RewardBinding.bind(view)) }
    }
}
