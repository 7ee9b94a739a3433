package app.reward;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener shared by several lists and dialogs; kind selects what a click does with the
 * target and the data it was built with.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int kind;

    public SwitchClickListener(Object target, Object data, int kind) {
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                // RemindDateAdapter: the delete icon removes this reminder.
                ((Function1<Object, ?>) target).invoke(data);
                return;
            default:
        }
    }
}
