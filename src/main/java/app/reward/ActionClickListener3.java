package app.reward;

import android.view.View;

/**
 * Every click runs the callback's onTrigger, and the clicked view is ignored.
 */
public class ActionClickListener3 implements View.OnClickListener {

    public final ActionCallback handler;

    public ActionClickListener3(ActionCallback actionHandler) {
        this.handler = actionHandler;
    }

    @Override
    public void onClick(View view) {
        this.handler.onTrigger();
    }
}
