package com.renretro.dorneren.page.function.habit.success;

import androidx.activity.ComponentActivity;

import app.reward.Intrinsics;
import app.reward.Lambda;
import app.reward.NoArgFunction;

/**
 * Supplies the activity's default ViewModel factory on demand for ViewModelLazy. It is read at
 * each call, so it works after the activity is constructed.
 */
public final class DefaultFactoryProvider extends Lambda implements NoArgFunction {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
