/*
 * Lazily supplies the activity's ViewModelStore, so ViewModelLazy scopes the view model to that
 * activity.
 */
package com.renretro.dorneren.page.function.feel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
