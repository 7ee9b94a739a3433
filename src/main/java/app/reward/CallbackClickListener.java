package app.reward;

import android.view.View;

import kotlin.jvm.functions.Function1;
import pet.FloatingWindowManager;

/**
 * Click listener that hands a row's item to a callback; kind tells the callers apart.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;

    public CallbackClickListener(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    public CallbackClickListener(Object target, int kind) {
        this(target, null, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // UnlockDialogBinder: the close button closes the unlock dialog and answers 0.
                FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_UNLOCK_SKILL_FINGER);
                ((Function1<Integer, ?>) target).invoke(0);
                return;
            case 5:
                // RemindDateAdapter: a tap on the time asks to change this reminder.
                ((Function1<Object, ?>) target).invoke(data);
                return;
            default:
        }
    }
}
