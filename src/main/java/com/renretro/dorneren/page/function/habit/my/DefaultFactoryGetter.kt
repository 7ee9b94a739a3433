/*
 * Adapts a ComponentActivity into a no-argument function that returns that activity's default
 * ViewModel factory whenever it is invoked.
 */
package com.renretro.dorneren.page.function.habit.my

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(
        private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
