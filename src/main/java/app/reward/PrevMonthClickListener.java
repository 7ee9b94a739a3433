/*
 * On click, it takes the last visible position from picker.g() minus one and, if that is not
 * negative, passes adapter.g at that position to picker.i. For example, a last visible position of
 * 0 gives -1, and nothing happens.
 */
package app.reward;

import android.view.View;

public class PrevMonthClickListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.c picker;

    public final com.google.android.material.datepicker.h adapter;

    public PrevMonthClickListener(com.google.android.material.datepicker.c listView,
            com.google.android.material.datepicker.h adapter) {

        this.picker = listView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position =
                this.picker.g().findLastVisibleItemPosition()
                        - 1;

        if (position >= 0) {
            this.picker.i(this.adapter.g(position));
        }
    }
}
