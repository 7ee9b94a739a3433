/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package app.dorneren.async

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
