package com.renretro.dorneren.page.function.habit.calendar;

import androidx.activity.ComponentActivity;

import app.dorneren.async.Function0;
import app.dorneren.async.Intrinsics;
import app.dorneren.async.Lambda;
import app.dorneren.async.ViewModelStore;

/**
 * Reads the store only when called, because the activity cannot give out its view model store
 * before it is attached to the application.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
