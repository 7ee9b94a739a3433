/*
 * Shows one category's pets in a two-column grid and re-renders from the shared login state and
 * the view model's results. The view model is shared with the parent fragment. The category key
 * comes from the arguments, and every load starts at DEFAULT_INDEX with refresh set.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel

import app.reward.ServiceLocator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renretro.beautify.collection.pets.R

internal class PetsCategoryFragment : Fragment(R.layout.fragment_pets_category) {
    /**
     * The key is read lazily, so the arguments must be set before first use, and a missing key
     * gives an empty string.
     */
    val categoryKey: String by lazy {
        requireArguments().getString("category_key", "")
            ?: error("channel key is null")
    }
    /**
     * The view model is scoped to the parent fragment, so fragments under the same parent share
     * one instance.
     */
    private val viewModel: PetsCategoryViewModel by viewModels<PetsCategoryViewModel>(
        /* ownerProducer = */ ::requireParentFragment
    )
    val sharedViewModel: LoginInfoViewModel =
        ServiceLocator.get(LoginInfoViewModel::class.java)
    lateinit var adapter: PetAdapter
    lateinit var mViewBinding: PetsCategoryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding = PetsCategoryBinding.bind(requireView())
        adapter = PetAdapter(PetClickHandler(this))
        // After the adapter is attached, change animations are turned off so item updates redraw
        // without a crossfade.
        mViewBinding.categoryPetsLists.adapter = adapter
        (mViewBinding.categoryPetsLists.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mViewBinding.categoryPetsLists.layoutManager =
            GridLayoutManager(mViewBinding.categoryPetsLists.context, 2)
        mViewBinding.categoryPetsLists.addItemDecoration(
            GridSpacingDecoration(
                /* spanCount = */ 2,
                /* spacing = */ DensityUtils.dpToPx(requireContext(), 8f),
                /* includeEdge = */ true,
                /* listPadding = */ 0
            )
        )
        // Inflating the empty stub starts a fresh load, so this listener has to be set before
        // anything inflates the stub.
        mViewBinding.emptyStub.setOnInflateListener { _, _ ->
            viewModel.load(categoryKey, index = DEFAULT_INDEX, refresh = true)
        }
        sharedViewModel.state.observe(viewLifecycleOwner, StateObserver(this, 6))
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
    }

    /**
     * Reloads the category from the first index, as the empty view does when it appears.
     */
    fun reload() {
        viewModel.load(categoryKey, index = DEFAULT_INDEX, refresh = true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
