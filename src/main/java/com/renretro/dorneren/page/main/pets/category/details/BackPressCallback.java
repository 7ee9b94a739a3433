package com.renretro.dorneren.page.main.pets.category.details;

import androidx.activity.OnBackPressedCallback;

import app.dorneren.async.ConfirmAbandonGuideDialogKt;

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
        // Back asks whether to abandon the guide (from left at its default) rather than the default
        // finish.
        ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(activity);
    }
}
