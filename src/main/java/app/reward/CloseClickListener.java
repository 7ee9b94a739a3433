package app.reward;

import android.view.View;

import com.renretro.dorneren.MainActivity;

import app.dorneren.async.ConfirmAbandonGuideDialogKt;

/**
 * Close button of the farm newbie guide (kind 0): asks whether to abandon the guide, as the back
 * key does.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public CloseClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConfirmAbandonGuideDialogKt.showConfirmAbandonGuideDialog(this.activity);
    }
}
