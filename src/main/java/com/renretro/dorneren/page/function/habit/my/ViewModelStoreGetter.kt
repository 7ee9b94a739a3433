/*
 * Adapts a ComponentActivity into a no-argument function that returns that activity's
 * ViewModelStore on each call.
 */
package com.renretro.dorneren.page.function.habit.my

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
        private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
