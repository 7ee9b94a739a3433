package app.dorneren.async;

import android.view.View;

/**
 * Click listener without an extra argument. Kind 7: the insufficient-tasks dialog's close button.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((InsufficientTasksDialog) target).dismissAllowingStateLoss();
        }
    }
}
