package app.reward;

import app.dorneren.async.ActionHandler;
import android.view.View;

/**
 * Every click runs the handler's perform, and the clicked view is ignored.
 */
public class ActionClickListener3 implements View.OnClickListener {

    public final ActionHandler handler;

    public ActionClickListener3(ActionHandler actionHandler) {
        this.handler = actionHandler;
    }

    @Override
    public void onClick(View view) {
        this.handler.perform();
    }
}
