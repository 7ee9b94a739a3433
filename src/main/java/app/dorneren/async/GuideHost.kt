package app.dorneren.async

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * A screen that can run the newbie guide dialogs: it lends its coroutine scope and fragment
 * manager and shows or hides its loading overlay.
 */
interface GuideHost {
    fun hostScope(): LifecycleCoroutineScope

    /**
     * Takes a View visibility constant; anything other than View.VISIBLE hides the overlay.
     */
    fun setLoadingVisibility(visibility: Int)

    fun hostFragmentManager(): FragmentManager
}
