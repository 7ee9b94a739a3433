/*
 * Back-press callback for PetDetailsActivity that shows the confirm-abandon-guide dialog on that
 * activity, passing the fixed label "unspecified".
 */
package com.renretro.dorneren.page.main.pets.category.details;

import com.renretro.dorneren.page.main.pets.category.details.BackPressCallback;
import app.dorneren.async.ConfirmAbandonGuideDialogKt;

public final class PetDetailsBackCallback extends BackPressCallback {
    @Override
    public void handleBackPressed() {
        ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(this.activity, "unspecified");
    }

    /**
     * Owning screen, fixed at construction and used as the dialog's host.
     */
    public final PetDetailsActivity activity;

    public PetDetailsBackCallback(PetDetailsActivity activity) {
        super(true);
        this.activity = activity;
    }
}
