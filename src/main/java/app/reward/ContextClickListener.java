/*
 * Sends every click on its view to OptionHandler.handleOption, passing the stored owner, the fixed
 * code 2 and the stored context.
 */
package app.reward;

import android.content.Context;
import android.view.View;

public class ContextClickListener implements View.OnClickListener {
    public final Context context;
    public final OptionHandler owner;

    public ContextClickListener(OptionHandler owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OptionHandler.handleOption(this.owner, 2, this.context);
    }
}
