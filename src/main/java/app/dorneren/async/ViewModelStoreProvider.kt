/*
 * Reads the owner's ViewModelStore on each call. It throws ClassCastException if the supplied
 * owner is not a ViewModelStoreOwner.
 */
package app.dorneren.async

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProvider: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProvider() as ViewModelStoreOwner).viewModelStore
}
