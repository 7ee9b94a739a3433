package com.renretro.dorneren;

import androidx.activity.OnBackPressedCallback;

import app.reward.ConfirmAbandonGuideDialogKt;

/**
 * Enabled from construction, so back presses ask before leaving the guide instead of closing
 * MainActivity.
 */
public final class MainActivityBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainActivityBackCallback(final MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Passes 1 as the default mask so the dialog's second argument takes its default.
        ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(this.activity, null, 1);
    }
}
