/* Stand-in for the Android-PickerView library (not served by any registry): a bottom picker with
   one wheel per shown time field (year, month, day, hours, minutes, seconds), a title and
   cancel/confirm buttons. Confirm passes the chosen time to the options' timeSelectListener. */
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    /** Calendar fields of the six wheels, in the order of PickerOptions.type. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    /** The time the wheels show; fields without a wheel keep the starting value. */
    private final Calendar selected = Calendar.getInstance();
    private int startYear;
    private int endYear;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        if (pickerOptions.date != null) {
            selected.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        // Only the years of startDate and endDate bound the wheels here, so months, days and times
        // in the first and last year are not limited; in the library they are limited to the start
        // and end dates too.
        startYear = pickerOptions.startDate != null ? pickerOptions.startDate.get(Calendar.YEAR) : 1900;
        endYear = pickerOptions.endDate != null ? pickerOptions.endDate.get(Calendar.YEAR) : 2100;
        if (endYear < startYear) {
            endYear = startYear;
        }

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * density);
        TextView cancel = button(android.R.string.cancel, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setText(pickerOptions.textContentTitle);
        TextView submit = button(android.R.string.ok, pad);
        submit.setOnClickListener(v -> {
            if (mPickerOptions.timeSelectListener != null) {
                mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), v);
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        column.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (pickerOptions.type == null || i >= pickerOptions.type.length || !pickerOptions.type[i]) {
                continue;
            }
            final int index = i;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(pickerOptions.cyclic);
            wheel.setAdapter(new RangeAdapter(index));
            wheel.setCurrentItem(selected.get(FIELDS[index]) - first(index));
            wheel.setOnItemSelectedListener(item -> onWheelSelected(index, item));
            wheels[index] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        column.addView(row);
        contentContainer.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(int text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The value of a wheel's first item. */
    private int first(int index) {
        switch (index) {
            case 0:
                return startYear;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private int count(int index) {
        switch (index) {
            case 0:
                return endYear - startYear + 1;
            case 1:
                return 12;
            case 2:
                return selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 24;
            default:
                return 60;
        }
    }

    private void onWheelSelected(int index, int item) {
        if (index == 0 || index == 1) {
            // Moving to a shorter month keeps the day inside it, e.g. 31 January becomes 28 February.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[index], first(index) + item);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (wheels[2] != null) {
                wheels[2].setAdapter(new RangeAdapter(2));
                wheels[2].setCurrentItem(selected.get(Calendar.DAY_OF_MONTH) - 1);
            }
        } else {
            selected.set(FIELDS[index], first(index) + item);
        }
    }

    /** The numbers of one wheel; months show from 1. */
    private final class RangeAdapter implements WheelAdapter<String> {
        private final int index;

        RangeAdapter(int index) {
            this.index = index;
        }

        @Override
        public int getItemsCount() {
            return count(index);
        }

        @Override
        public String getItem(int position) {
            int value = first(index) + position + (index == 1 ? 1 : 0);
            String text = index >= 3 && value < 10 ? "0" + value : String.valueOf(value);
            // With isCenterLabel set, every item carries its unit, and with it cleared none does;
            // in the library, a set flag shows the unit once beside the centre row and a cleared
            // one adds it after every item.
            return mPickerOptions.isCenterLabel ? text + LABELS[index] : text;
        }
    }
}
