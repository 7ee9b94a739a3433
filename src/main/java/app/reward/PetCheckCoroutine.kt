/*
 * Fetches login gift info from the pay API on the IO dispatcher. A successful response with data
 * starts work in the fragment's lifecycle scope. Any other outcome, including an exception, ends
 * in a network error toast.
 */
package app.reward

import androidx.lifecycle.lifecycleScope
import com.renretro.beautify.collection.pets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun checkPet(petsFragment: PetsFragment, onCheckFinished: () -> Unit) {
    try {
        val res = withContext(Dispatchers.IO) { ApiHolder.payApi().getLoginGiftInfo() }
        "reaseon ${res}"
        if (res.data() != null && res.isSuccess) {
            // Launched in the fragment's lifecycleScope, so this work is cancelled when that
            // lifecycle is destroyed, not with the caller.
            petsFragment.lifecycleScope.launch(Dispatchers.IO) {
                val loadingPet = petsFragment.loadingPet()
                if (loadingPet != null) {
                    // onCheckFinished is passed on only here; no error path ever receives it.
                    petsFragment.petsViewModel.whenReady(onCheckFinished)
                }else {
                    val context = petsFragment.context
                    if (context != null) {
                        showToast(context, R.string.error_network_1)
                    }
                }
            }
        } else {
            // The context is null once the fragment is detached; the toast is then skipped.
            val context = petsFragment.context
            if (context != null) {
                showToast(context, R.string.error_network_1)
            }
        }
    } catch (e: Exception) {
        "e ${e.message}"
        val context = petsFragment.context
        if (context != null) {
            showToast(context, R.string.error_network_1)
        }
    }
}
