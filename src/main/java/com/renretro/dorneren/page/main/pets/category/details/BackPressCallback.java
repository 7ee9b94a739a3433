package com.renretro.dorneren.page.main.pets.category.details;

import androidx.activity.OnBackPressedCallback;

import app.reward.ActivityNavigator;

/**
 * Registered with enabled set to true, so it takes every back press while it stays registered.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final PetDetailsActivity activity;

    public BackPressCallback(PetDetailsActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Back is routed through the navigator with the activity rather than left to the default
        // finish.
        ActivityNavigator.navigateBack(activity, null, 1);
    }
}
