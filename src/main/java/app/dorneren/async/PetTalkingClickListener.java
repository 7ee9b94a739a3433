/*
 * Click handler for the pet talking window. It first dismisses the current talking window, then
 * either shows it again through showTalking with the same config and callbacks, or runs finish
 * when showDialog is false.
 */
package app.dorneren.async;

import app.reward.PetConfig;
import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function0;
import android.view.View;

public final class PetTalkingClickListener implements View.OnClickListener {
    public final boolean showDialog;
    public final PetConfig petConfig;
    public final Function0 finish;
    public final Function0 onDragListener;

    public PetTalkingClickListener(boolean showDialog, PetConfig petConfig, Function0 finish, Function0 onDragListener) {
        this.showDialog = showDialog;
        this.petConfig = petConfig;
        this.finish = finish;
        this.onDragListener = onDragListener;
    }

    @Override
    public final void onClick(View view) {
        boolean showDialog = this.showDialog;
        PetConfig petConfig = this.petConfig;
        Function0 finish = this.finish;
        Function0 onDragListener = this.onDragListener;
        FloatingWindowManager manager = FloatingWindowManager.INSTANCE;
        manager.dismissType(FloatingWindowManager.WindowOperation.PET_TALKING);
        if (showDialog) {
            // Here finish is passed on rather than called, so this branch does not end the flow
            // itself.
            manager.showTalking(petConfig, false, finish, onDragListener);
        } else {
            finish.invoke();
        }
    }
}
