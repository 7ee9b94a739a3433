/*
 * Supplies an activity's default ViewModelProvider.Factory as a zero-argument Kotlin function,
 * fetching it from the activity each time invoke runs rather than capturing it at construction.
 */
package com.renretro.dorneren.page.function.habit.calendar;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        // Arity zero, matching Function0's no-argument invoke.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();

        return factory;
    }
}
