/*
 * Binds a horizontal list of the days of one month, driven by static fields that every adapter
 * instance shares: displayYear and displayMonth fix the month, dayCount the number of items, and
 * todayIndex which position is highlighted. Each item shows a zero-padded day number and the
 * localized weekday name, and its root view is tagged with an Integer array of position and
 * weekday index. Clicks on an item root go through a ClickDispatcher that holds this adapter. The
 * static fields must be set before binding, because onBindViewHolder and formatSelectedDate read
 * them directly.
 */
package app.dorneren.async;

import kotlin.Unit;
import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

public final class DateSelectorAdapter extends RecyclerView.Adapter {
    /**
     * Concatenates the year, a two-digit month and a two-digit day (todayIndex + 1) into a
     * yyyyMMdd integer; for example, month 3 and todayIndex 4 give the digits yyyy0305.
     * displayMonth is written as is, so it is in 1–12 form, as onBindViewHolder also assumes.
     */
    public static final int formatSelectedDate() {
        StringBuilder builder = new StringBuilder().append(displayYear);
        int value = displayMonth;
        builder = builder.append(value < 10 ? "0" + value : String.valueOf(value));
        value = todayIndex;
        return Integer.parseInt(builder.append(value + 1 < 10 ? "0" + (value + 1) : String.valueOf(value + 1)).toString());
    }

    public Function1<? super View, Unit> onItemClickListener;

    @Override
    public int getItemCount() {
        // The count is the shared static dayCount, which starts at 30; positions 0..dayCount-1 map
        // to days 1..dayCount.
        return dayCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateViewHolder viewHolder = (DateViewHolder) holder;
        // Positions are zero-based while days of the month start at 1.
        int day = position + 1;
        int month = displayMonth;
        String monthText = month < 10 ? "0" + month : String.valueOf(month);
        String dayText = day < 10 ? "0" + day : String.valueOf(day);
        // Builds a yyyy-MM-dd string only so that the weekday of that day can be worked out.
        String specifiedDay = displayYear + "-" + monthText + "-" + dayText;
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 31 in a
            // 30-day month rolls into the next month instead of throwing; only a malformed string
            // falls back to the current date.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(specifiedDay);
        } catch (ParseException e) {
            date = new Date();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK starts at 1 for Sunday, matching the order of weekNames
        int weekday = c.get(7) - 1;
        // get(7) reads DAY_OF_WEEK, which lies in 1..7, so the index is 0..6 and this clamp only
        // guards against a value below zero.
        if (weekday < 0) {
            weekday = 0;
        }

        // Index 0 is Sunday, because the holder builds the names Sunday first.
        String[] weekNames = viewHolder.weekNames;
        String weekdayName = weekNames[weekday];
        DateItemBinding binding = viewHolder.binding;
        ((TextView) binding.dayOfMonth).setText(dayText);
        ((TextView) binding.weekdayOfMonth).setText(weekdayName);
        // Recycled views keep their old styling, so both branches set every attribute. The
        // selector is hidden with INVISIBLE, so it keeps its space.
        if (position == todayIndex) {

            ((TextView) binding.selectorTool).setVisibility(View.VISIBLE);
            ((TextView) binding.weekdayOfMonth).setTextColor(Color.parseColor("#333333"));
            ((TextView) binding.dayOfMonth).setTextColor( Color.parseColor("#333333") );
            ((TextView) binding.dayOfMonth).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView) binding.weekdayOfMonth).setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ((TextView) binding.dayOfMonth).setTypeface(Typeface.DEFAULT);
            ((TextView) binding.weekdayOfMonth).setTypeface(Typeface.DEFAULT);
            ((TextView) binding.weekdayOfMonth).setTextColor(Color.parseColor("#8691A7"));
            ((TextView) binding.dayOfMonth).setTextColor(Color.parseColor("#8691A7"));
            ((TextView) binding.selectorTool).setVisibility(View.INVISIBLE);
        }

        ((LinearLayoutCompat) viewHolder.binding.root).setTag(new Integer[]{position, weekday});
    }

    /**
     * Inflates the item layout and looks up its three child views in turn, recording in missingId
     * the id of the next view to check, so that a failure names the first absent view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_myhabit_date_selector, viewGroup, false);
        int missingId = R.id.day_of_month;
        TextView dayOfMonth = (TextView) ViewBindings.findChildViewById(itemView, R.id.day_of_month);
        if (dayOfMonth != null) {
            missingId = R.id.selector_tool;
            TextView selectorTool = (TextView) ViewBindings.findChildViewById(itemView, R.id.selector_tool);
            if (selectorTool != null) {
                missingId = R.id.weekday_of_month;
                TextView weekdayOfMonth = (TextView) ViewBindings.findChildViewById(itemView, R.id.weekday_of_month);
                if (weekdayOfMonth != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) itemView;
                    DateItemBinding dateItemBinding = new DateItemBinding(root, dayOfMonth, selectorTool, weekdayOfMonth, 5);
                    // Each new root gets its own dispatcher tied to this adapter, so every item
                    // click is routed back to it.
                    root.setOnClickListener(new ClickDispatcher(this, 21));
                    return new DateViewHolder(dateItemBinding);
                }
            }
        }

        // Reached only when a required child view is absent from the inflated layout; the message
        // carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                itemView.getResources().getResourceName(missingId)));
    }

    /**
     * These fields are static, so changing them affects every instance of the adapter at once.
     */
    public static int dayCount = 30;
    public static int selectedWeekday;
    public static int displayYear;
    public static int displayMonth;
    /**
     * This is a zero-based position: it is compared with position when binding and offset by one
     * to give the day in formatSelectedDate.
     */
    public static int todayIndex;
    public static int selectedIndex;


    /**
     * Holds the item binding plus weekday names resolved once per holder from the application's
     * string resources.
     */
    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public final DateItemBinding binding;
        public final String[] weekNames;

        public DateViewHolder(DateItemBinding binding) {
            super((LinearLayoutCompat) binding.root);
            this.binding = binding;
            Application application = App.getInstance();
            // The array is ordered Sunday through Saturday so that DAY_OF_WEEK - 1 indexes it
            // directly.
            this.weekNames = new String[]{application.getString(R.string.sunday), application.getString(R.string.monday),
                    application.getString(R.string.tuesday), application.getString(R.string.wednesday),
                    application.getString(R.string.thursday), application.getString(R.string.friday),
                    application.getString(R.string.saturday)};
        }
    }
}
