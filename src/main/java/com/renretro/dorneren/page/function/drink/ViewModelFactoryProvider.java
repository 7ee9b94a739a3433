/*
 * Wraps a ComponentActivity as a zero-argument Kotlin function that returns the activity's default
 * ViewModel provider factory each time it is invoked.
 */
package com.renretro.dorneren.page.function.drink;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        return componentActivity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
