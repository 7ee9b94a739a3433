package app.dorneren.async

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The Pets tab's two callbacks: the "check_in" result of the check-in dialog (a successful
 * check-in reloads the user info, so the header shows the new coin count and signed state), and
 * the tab titles of the category pager.
 */
class PetsFragmentCallbacks(private val fragment: PetsFragment) :
    FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("result")) {
            fragment.petRepository.fetchUserInfo(null)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = PetsPagerAdapter.CATEGORIES[position].replaceFirstChar { it.uppercase() }
    }
}
