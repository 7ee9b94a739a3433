/*
 * Click handler that, in this order, sets picker.q enabled from picker.f_3.w(), toggles picker.o,
 * passes picker.o to picker.k and then calls picker.i.
 */
package app.reward;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.e picker;

    public ToggleClickListener(com.google.android.material.datepicker.e picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        this.picker.q.setEnabled(this.picker.f_3.w());
        this.picker.o.toggle();
        this.picker.k(this.picker.o);
        this.picker.i();
    }
}
