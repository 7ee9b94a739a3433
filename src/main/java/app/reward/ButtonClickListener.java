/*
 * Click listener that calls ViewController.performAction with action id 6, the stored controller
 * and the stored context on every click; the clicked view is ignored.
 */
package app.reward;

import android.content.Context;
import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final ViewController viewController;
    public final Context context;

    public ButtonClickListener(ViewController viewController, Context context) {
        this.viewController = viewController;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ViewController.performAction(viewController, 6, context);
    }
}
