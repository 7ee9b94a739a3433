package app.dorneren.async;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog cancelled by its button (ActionClickListener2 action 1).
 */
public final class SimpleDialog extends Dialog {
    public SimpleDialog(Context context) {
        super(context);
    }
}
