package app.reward;

import android.view.View;

/**
 * Every click runs the callback's onTrigger, and the clicked view is ignored.
 */
public class ActionCallbackClickListener implements View.OnClickListener {

    public final ActionCallback handler;

    public ActionCallbackClickListener(ActionCallback actionHandler) {
        this.handler = actionHandler;
    }

    @Override
    public void onClick(View view) {
        this.handler.onTrigger();
    }
}
