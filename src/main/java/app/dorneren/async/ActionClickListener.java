/*
 * Forwards each click to ActionPresenter.handleAction with code 2, passing the presenter and
 * context captured at construction.
 */
package app.dorneren.async;

import android.content.Context;
import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final ActionPresenter presenter;
    public final Context context;

    public ActionClickListener(ActionPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ActionPresenter.handleAction(presenter, 2, context);
    }
}
