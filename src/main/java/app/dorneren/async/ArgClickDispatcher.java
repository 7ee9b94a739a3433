package app.dorneren.async;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Click listener that carries one extra argument. Kind 16: the insufficient-tasks dialog's
 * primary button, which closes the dialog and reports "go to tasks" (is_task true) with "from".
 */
public final class ArgClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ArgClickDispatcher(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 16) {
            InsufficientTasksDialog dialog = (InsufficientTasksDialog) target;
            Context context = dialog.requireContext();
            MobclickAgent.onEvent(context, "ck_yuanqi_tk_cr");
            dialog.dismissAllowingStateLoss();
            Bundle bundle = new Bundle();
            bundle.putString("from", (String) argument);
            bundle.putBoolean("is_task", true);
            dialog.getParentFragmentManager().setFragmentResult("insufficient2task_confirmed", bundle);
        }
    }
}
