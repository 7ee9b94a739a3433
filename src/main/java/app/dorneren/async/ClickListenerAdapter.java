package app.dorneren.async;

import android.view.View;

/**
 * Forwards every click to target.perform(), whichever view was clicked.
 */
public class ClickListenerAdapter implements android.view.View.OnClickListener {
    public final ClickAction target;

    public ClickListenerAdapter(ClickAction target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.perform();
    }
}
