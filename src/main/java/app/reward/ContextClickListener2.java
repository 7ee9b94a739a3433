/*
 * Click listener that hands every click to its owner's shared action method with one fixed action
 * code.
 */
package app.reward;

import android.content.Context;
import android.view.View;

public class ContextClickListener2 implements View.OnClickListener {
    public final ClickActionHost owner;
    public final Context context;

    public ContextClickListener2(ClickActionHost owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Each click passes the owner, action code 4 and the context captured at construction. The
        // clicked view itself is ignored.
        ClickActionHost.performAction(this.owner, 4, this.context);
    }
}
