/*
 * Supplies an activity's ViewModelStore as a zero-argument Kotlin function; the store is fetched
 * from the activity at each invoke call, not when this object is built.
 */
package com.renretro.dorneren.page.function.habit.calendar;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        // Declares arity zero for the Kotlin Lambda, consistent with Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();

        return viewModelStore;
    }
}
