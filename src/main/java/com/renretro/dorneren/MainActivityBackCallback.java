/*
 * Back-press handler for MainActivity that, while enabled, replaces the default back action with
 * the confirm-abandon-guide dialog.
 */
package com.renretro.dorneren;

import androidx.activity.OnBackPressedCallback;

import app.dorneren.async.ConfirmAbandonGuideDialogKt;

public final class MainActivityBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainActivityBackCallback(final MainActivity activity) {
        // Passing true enables the callback as soon as it is created, so it intercepts back
        // presses as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // The one-argument overload leaves "from" at its default.
        ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(this.activity);
    }
}
