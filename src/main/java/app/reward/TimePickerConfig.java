/*
 * Mutable settings with public fields for a wheel-based date and time picker: listeners, the
 * selected, start and end dates, the host view and display options, with defaults set when the
 * object is built.
 */
package app.reward;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerConfig {
    public OptionsSelectListener optionsSelectListener;
    public TimeSelectListener listener;
    public Calendar selectedDate;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
    public Context context;
    public String label;
    public boolean isDialog;
    public LayoutListener selectListener;
    public TimeChangeListener timeChangeListener;
    /**
     * Six flags for the wheels, with the first three on and the last three off by default.
     */
    public boolean[] type = new boolean[]{ true, true, true, false, false, false };
    public WheelView.DividerType dividerType;
    public int visibleItemCount;
    public boolean cyclic;
    public boolean[] weekFlags;
    public boolean lunar;
    public boolean centerLabel;

    /**
     * Defaults: divider FILL, 9 visible items, not cyclic, all seven weekFlags set, lunar off,
     * labels centered.
     */
    public TimePickerConfig(int pickerType) {
        Typeface typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        visibleItemCount = 9;
        cyclic = false;
        weekFlags = new boolean[]{ true, true, true, true, true, true, true };
        lunar = false;
        centerLabel = true;
    }
}
