/*
 * Lazily supplies the activity's default ViewModelProvider.Factory, which ViewModelLazy calls when
 * it first builds the view model.
 */
package com.renretro.dorneren.page.function.feel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
