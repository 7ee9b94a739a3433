package app.dorneren.async

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.reward.PetsCategoryFragment

/**
 * Pages of the Pets tab: one pet list per market category, "all" first. The keys are the
 * server's pet categories (`/pet/market/v2?category=`).
 */
class PetsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = CATEGORIES.size

    override fun createFragment(position: Int): Fragment =
        PetsCategoryFragment().apply {
            arguments = bundleOf("category_key" to CATEGORIES[position])
        }

    companion object {
        val CATEGORIES = listOf("all", "cat", "dog", "other")
    }
}
